/*
 * Checks PlaylistRepository against the stub server. A named playlist is created, a file added and
 * read back, and one of two playlists deleted. The repository's own reads are compared with the
 * server's records and with the image cache.
 */
package app.analytics

import androidx.test.core.app.ApplicationProvider
import app.api.CategoryApi
import app.api.PlaylistApi
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aNewPlaylistKeepsTheFileAddedToIt() = runBlocking {
        backend.signIn()
        val cache = ImagePreloader(ImageCache(ApplicationProvider.getApplicationContext()))
        val playlists = PlaylistRepository(PlaylistApi(backend.client), cache)
        val file = CategoryApi(backend.client).fetchCategory(1).data.products.first().files.first()

        // Passing a name makes fetchPlaylist create the playlist on the server and return it with
        // its id.
        val created = playlists.fetchPlaylist(playlistName = "Evening")
        playlists.playlistService.addFileToPlaylist(created.id, file)

        assertEquals("Evening", playlists.getPlaylist(created.id).name)
        assertEquals(listOf(file.id), playlists.getPlaylistFiles(created.id).map { it.id })
        assertEquals(listOf(file.id), backend.server.playlistsOf(Backend.DEMO).single()["files"])
        // The cache keys files as id and product id joined by an underscore, so file 7 of product
        // 3 is "7_3".
        assertEquals(file, cache.files["${file.id}_${file.productId}"])
    }

    /** What the profile does with its playlists: list them, delete one. */
    @Test
    fun aDeletedPlaylistLeavesTheList() = runBlocking {
        backend.signIn()
        val playlists = PlaylistRepository(PlaylistApi(backend.client), ImagePreloader(ImageCache(ApplicationProvider.getApplicationContext())))
        val kept = playlists.fetchPlaylist("Morning")
        val deleted = playlists.fetchPlaylist("Evening")
        // Playlists are listed in creation order.
        assertEquals(listOf("Morning", "Evening"), playlists.refreshPlaylists().map { it.name })

        playlists.playlistService.deletePlaylist(deleted.id)

        // After the delete only the kept playlist's id remains.
        assertEquals(listOf(kept.id), playlists.refreshPlaylists().map { it.id })
    }
}
