/*
 * Drives the app's MediaController through the Playback harness, with a stub server started on a
 * free port for each test. The first test plays a file served by the stub and waits for the
 * Playing status. It inspects the service's ExoPlayer, the Wi-Fi lock and the analytics events,
 * then pauses and checks that playback and the lock stop. The second plays ten items as a
 * signed-out user and expects the force-login channel to emit only on the tenth.
 */
package app.playback

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.media3.common.Player
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.rest.RestClient
import app.settings.store.UserPreferences
import java.io.File
import org.junit.After
import app.playerstate.Paused
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MediaControllerTest {
    private val server = StubServer()
    private lateinit var playback: Playback

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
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
    fun aFilePlaysOnTheServiceExoPlayerAndPauses() {
        // The "/api/" part of the base is swapped for the media path, so the audio file comes from
        // the same stub server.
        val url = server.baseUrl().replace("/api/", "/media/111.mp3")
        val media = MediaItem(id = 111, url = url, mediaType = MediaType.Audio, name = "Breathe in")
        playback.controller.play(media)
        // Status changes arrive through the main looper, so runUntil keeps advancing it until the
        // controller reports Playing.
        runUntil { playback.controller.statusStateFlow.value is app.playerstate.Playing }
        val player = playback.service.get().exoPlayer
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.isPlaying)
        // The Wi-Fi lock is expected to be held while playing and released once paused.
        assertTrue(playback.wifiLock.isHeld)
        // the play is reported to CleverTap (with the file's name) and AppsFlyer
        val audioPlay = CleverTapAPI.getDefaultInstance(playback.context)!!.pushedEvents.last { it.name == "Audio_Play" }
        assertEquals("Breathe in", audioPlay.properties["audio_name"])
        assertTrue(AppsFlyerLib.getInstance().loggedEvents.any { it.name == "playClick" })

        playback.controller.pause()
        runUntil { playback.controller.statusStateFlow.value is Paused }
        assertFalse(player.isPlaying)
        assertFalse(playback.wifiLock.isHeld)
    }

    @Test
    fun tenPlaysOfASignedOutUserRaiseTheForceLoginPrompt() = runBlocking {
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on the channel before any play happens.
        val prompts = async(start = CoroutineStart.UNDISPATCHED) { playback.forceLogin.channel.first() }
        // The nine URLs point at port 1 of localhost, so the test does not rely on any file
        // loading.
        for (id in 1L..9L) playback.controller.play(MediaItem(id = id, url = "http://127.0.0.1:1/$id.mp3", name = "f$id"))
        // The 300 ms pause gives an early prompt time to arrive, so the assertion that none did is
        // meaningful.
        delay(300)
        assertFalse(prompts.isCompleted)
        playback.controller.play(MediaItem(id = 10, url = "http://127.0.0.1:1/10.mp3", name = "f10"))
        // The tenth play must make the channel emit within 5 s, or withTimeout fails the test.
        withTimeout(5_000) { prompts.await() }
    }
}
