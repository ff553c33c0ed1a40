/*
 * Checks that `VideoPlayerViewModel` decodes its URL-safe Base64 address argument, hands the media
 * to the shared playback controller, and takes its rewind flag from the saved state. Each test
 * gets its own stub server and `Playback`; `tearDown` releases playback before the server stops.
 * The first test follows the address into the service's ExoPlayer and waits until the stub
 * server's MP4 is ready. The second builds the view model only to read the flag.
 */
package com.torvitor.android.ui.screen.video

import android.util.Base64
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.playback.Playback
import app.playback.runUntil
import app.rest.RestClient
import app.settings.store.UserPreferences
import java.io.File
import model.MediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    private val server = StubServer()
    private lateinit var playback: Playback

    @Before
    fun setUp() {
        server.start(0)
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        playback = Playback(RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences), preferences)
    }

    @After
    fun tearDown() {
        playback.release()
        server.stop()
    }

    @Test
    fun theEncodedAddressIsDecodedAndPlayedThroughTheController() {
        // "~~~" encodes to "fn5+", so the URL-safe alphabet ('-' for '+') is needed to read it back
        val url = server.baseUrl().replace("/api/", "/media/112.mp4?t=~~~")
        val encoded = Base64.encodeToString(url.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        // Guards the test's premise: without a `-` in the encoding, a plain-alphabet decoder would
        // pass as well.
        assertTrue(encoded.contains('-'))

        val viewModel = VideoPlayerViewModel(
            SavedStateHandle(mapOf("mediaId" to 112L, "base64VideoUri" to encoded, "isLocal" to false)),
            playback.controller,
        )

        // The controller's media state is set while the view model is built, so it is read with no
        // wait. The player's item arrives later and is awaited.
        val media = playback.controller.mediaStateFlow.value
        assertEquals(url, media.url)
        assertEquals(MediaType.Video, media.type)
        val exoPlayer = playback.service.get().exoPlayer
        runUntil { exoPlayer.currentMediaItem != null && viewModel.uiState.value.exoPlayer != null }
        assertEquals(url, exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The `Long` media id argument becomes the item's string media id.
        assertEquals("112", exoPlayer.currentMediaItem!!.mediaId)
        // the server's MP4 parses: the player gets ready with its length (15 s of frames)
        runUntil { exoPlayer.playbackState == Player.STATE_READY }
        // The range allows for rounding of the parsed length around the 15 s of frames.
        assertTrue(exoPlayer.duration in 14_000L..15_000L)
        // no argument: the video can be rewound
        assertTrue(viewModel.uiState.value.isRewindable)
    }

    @Test
    fun aVideoMarkedNotRewindableStaysSo() {
        // Only the flag is checked here, so the address needs no server behind it and `isLocal` is
        // left out.
        val encoded = Base64.encodeToString("http://127.0.0.1/x.mp4".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        val viewModel = VideoPlayerViewModel(
            SavedStateHandle(mapOf("mediaId" to 1L, "base64VideoUri" to encoded, "isRewindable" to false)),
            playback.controller,
        )
        assertFalse(viewModel.uiState.value.isRewindable)
    }
}
