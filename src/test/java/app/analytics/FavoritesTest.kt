/*
 * Checks that syncFavorites toggles a file's favourite on the server and in the local cache. The
 * first call marks it and the second, with the same arguments, unmarks it. Each step is compared
 * both with what the stub server holds and with what FilesRepositoryImpl reports from its cache.
 */
package app.analytics

import androidx.test.core.app.ApplicationProvider
import app.api.CategoryApi
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import kotlinx.coroutines.runBlocking
import model.FavoriteState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aFavouriteIsStoredListedAndToggledBack() = runBlocking {
        backend.signIn()
        val client = backend.client
        val cache = ImagePreloader(ImageCache(ApplicationProvider.getApplicationContext()))
        val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), cache)
        val category = CategoryApi(client).fetchCategory(1).data
        val file = category.products.first().files.first()
        // Preloading puts the file in the cache, which getCachedFile and the local favourite list
        // read.
        cache.preload(listOf(file))

        files.syncFavorites(file.id, file.productId, category.id, file.type)

        assertEquals(listOf(file.id), backend.server.favoritesOf(Backend.DEMO))
        assertEquals(FavoriteState.Favorite, files.getCachedFile(file.id, file.productId)!!.favorite)
        // With canRetry and askFromServer false the list comes from the cache alone.
        assertEquals(listOf(file.id), files.getFavoriteFiles(canRetry = false, askFromServer = false).map { it.id })

        // The same call again toggles the favourite back off.
        files.syncFavorites(file.id, file.productId, category.id, file.type)

        assertEquals(emptyList<Long>(), backend.server.favoritesOf(Backend.DEMO))
        assertEquals(emptyList<Long>(), files.getFavoriteFiles(canRetry = false, askFromServer = false).map { it.id })
    }
}
