/*
 * Checks two playlist dialogs. Renaming runs over PlaylistRepository on the Backend's client, and
 * the intro runs over DataStorageRepo on the Backend's preferences. The rename result is read from
 * the server's stored playlists, and the intro flag straight from the preferences data store.
 * awaitUntil, defined at the end, is the wait used here: it runs the main looper in a loop.
 */
package com.torvitor.android.ui.screen.playlist

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.PlaylistRepository
import app.api.PlaylistApi
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.settings.store.UserPreferences
import app.ui.onboarding.PlaylistIntroLoadJob
import com.torvitor.android.ui.screen.playlist.intro.PlaylistIntroViewModel
import com.torvitor.android.ui.screen.playlist.rename.PlaylistRenameViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playlistrename.Rename

@RunWith(RobolectricTestRunner::class)
class PlaylistDialogsTest {
    private lateinit var backend: Backend
    private lateinit var playlists: PlaylistRepository

    @Before
    fun setUp() {
        backend = Backend()
        playlists = PlaylistRepository(PlaylistApi(backend.client), ImagePreloader(ImageCache(ApplicationProvider.getApplicationContext())))
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun renameSavesTheNewNameOnTheServer() {
        // The playlist is fetched only after signing in. Its id is passed as the argument the
        // rename view model reads.
        val playlist = runBlocking { backend.signIn(); playlists.fetchPlaylist("Morning") }
        val viewModel = PlaylistRenameViewModel(playlists, SavedStateHandle(mapOf("playlistId" to playlist.id)))
        // The playlist must be loaded before it can be renamed.
        awaitUntil { viewModel.uiStateFlow.value.playlist != null }

        viewModel.uiStateFlow.value.eventHandler(Rename("Evening"))
        awaitUntil { viewModel.uiStateFlow.value.isRenamed }

        // The server holds exactly one playlist for the demo user, and it has the new name.
        assertEquals("Evening", backend.server.playlistsOf(Backend.DEMO).single()["name"])
    }

    @Test
    fun theIntroIsMarkedShown() = runBlocking {
        val viewModel = PlaylistIntroViewModel(DataStorageRepo(backend.preferences))

        // Runs the intro's load job against the view model, and the test then reads the flag from
        // the data store.
        PlaylistIntroLoadJob(viewModel).run()

        // Compared with true because the key can be missing, in which case the lookup gives null.
        assertTrue(backend.preferences.dataStore.data.first()[UserPreferences.isPlaylistIntroShown] == true)
    }
}

/** Runs the main looper (where view models work) until [condition] holds, for at most 10 s. */
fun awaitUntil(condition: () -> Boolean) {
    // The deadline is fixed once, so the wait is limited to 10 s in total.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        // Idling runs every task that is due on the main looper. The sleep then lets background
        // threads move forward before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
