/*
 * Checks PlaylistDetailsViewModel on a playlist that setUp fills on the server with three files
 * before the view model exists. setUp signs in, builds a Playback over the backend's client,
 * preferences and tokens, fetches the playlist "Mornings" and adds the files one by one. It then
 * creates the view model from the playlist id and the playback controller and waits with runUntil
 * until all three files are shown. Tests send events through the state's eventHandler and compare
 * the view model's order with serverOrder, the order the server stored. tearDown releases the
 * playback before stopping the backend.
 */
package com.torvitor.android.ui.screen.playlist.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.PlaylistRepository
import app.api.CategoryApi
import app.api.PlaylistApi
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.playback.Playback
import app.playback.runUntil
import app.playlist.details.ButtonAction
import app.playlist.details.DragEndAction
import app.playlist.details.FileIconAction
import app.playlist.details.Swap
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Playlist
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The demo user's playlist of three free files, opened on the playlist screen. */
@RunWith(RobolectricTestRunner::class)
class PlaylistDetailsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var playback: Playback
    private lateinit var playlist: Playlist
    private lateinit var files: List<DareFile>
    private lateinit var viewModel: PlaylistDetailsViewModel

    @Before
    fun setUp() {
        backend = Backend()
        val client = backend.client
        val tokens = runBlocking { backend.signIn() }
        playback = Playback(client, backend.preferences, tokens)
        val repository = PlaylistRepository(PlaylistApi(client), ImagePreloader(ImageCache(context)))
        runBlocking {
            // flatMap runs across all products of category 1 before take(3), so the three files
            // can come from more than one product.
            files = CategoryApi(client).fetchCategory(1).data.products.flatMap { it.files }.take(3)
            playlist = repository.fetchPlaylist("Mornings")
            // The files are added in list order, so the server's starting order equals files.
            files.forEach { repository.playlistService.addFileToPlaylist(playlist.id, it) }
        }
        viewModel = PlaylistDetailsViewModel(repository, SavedStateHandle(mapOf("playlistId" to playlist.id)), playback.controller)
        // Only the file count is awaited; the first test then checks that the loaded playlist id
        // matches.
        runUntil { viewModel.uiStateFlow.value.files.size == 3 }
    }

    @After
    fun tearDown() {
        playback.release()
        backend.stop()
    }

    /**
     * The stored file ids of the demo user's only playlist; single() fails if the user has any
     * other number of playlists.
     */
    private fun serverOrder() = backend.server.playlistsOf(Backend.DEMO).single()["files"]

    @Test
    fun theFilesLoadAndADraggedOrderIsSaved() {
        assertEquals(playlist.id, viewModel.uiStateFlow.value.playlist!!.id)
        assertEquals(files.map { it.id }, viewModel.uiStateFlow.value.files.map { it.id })
        val onEvent = viewModel.uiStateFlow.value.eventHandler

        // ButtonAction switches edit mode on, as the second test confirms by waiting for isEdit.
        onEvent(ButtonAction)
        // Worked order: [f0, f1, f2] becomes [f1, f0, f2] after Swap(0, 1) and [f1, f2, f0] after
        // Swap(1, 2), which is the expected moved list.
        onEvent(Swap(0, 1))
        onEvent(Swap(1, 2))
        // DragEndAction ends edit mode, and the test expects the new order both in the state and
        // on the server by then.
        onEvent(DragEndAction)
        runUntil { !viewModel.uiStateFlow.value.isEdit }

        val moved = listOf(files[1].id, files[2].id, files[0].id)
        assertEquals(moved, viewModel.uiStateFlow.value.files.map { it.id })
        assertEquals(moved, serverOrder())
    }

    @Test
    fun aFileRemovedInEditModeIsGoneOnceSaved() {
        val onEvent = viewModel.uiStateFlow.value.eventHandler
        onEvent(ButtonAction)
        runUntil { viewModel.uiStateFlow.value.isEdit }

        // In edit mode FileIconAction removes the file instead of playing it, and the server
        // changes only after DragEndAction.
        onEvent(FileIconAction(files[1]))
        onEvent(DragEndAction)
        runUntil { !viewModel.uiStateFlow.value.isEdit }

        assertEquals(listOf(files[0].id, files[2].id), serverOrder())
    }

    @Test
    fun aFileOutsideEditModePlaysTheRestOfThePlaylistInOrder() {
        // Outside edit mode the same action plays the file. The queue starts at the clicked file,
        // so it holds [f1, f2] and not f0, and the server order stays as it was.
        viewModel.uiStateFlow.value.eventHandler(FileIconAction(files[1]))
        runUntil { playback.controller.mediaStateFlow.value.id == files[1].id }

        val queue = playback.controller.playlistState.value!!
        assertEquals(playlist.id, queue.playlist.id)
        assertEquals(listOf(files[1].id, files[2].id), queue.items.map { it.id })
        assertEquals(files.map { it.id }, serverOrder())
        assertFalse(viewModel.uiStateFlow.value.isEdit)

        // The file ends (the player's STATE_ENDED stops it): the next one plays; after the last the queue is over.
        playback.controller.stopPlayback()
        runUntil { playback.controller.mediaStateFlow.value.id == files[2].id }
        playback.controller.stopPlayback()
        runUntil { playback.controller.playlistState.value == null }
    }
}
