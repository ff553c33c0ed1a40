package app.playback

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.media3.common.Player
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.rest.RestClient
import app.settings.store.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MediaControllerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val server = StubServer()
    private lateinit var playback: Playback

    @Before
    fun setUp() {
        server.start(0)
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { folder.newFile("user.preferences_pb") })
        playback = Playback(RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences), preferences)
    }

    @After
    fun tearDown() {
        playback.release()
        server.stop()
    }

    @Test
    fun aFilePlaysOnTheServiceExoPlayer() {
        val url = server.baseUrl().replace("/api/", "/media/111.mp3")
        val media = MediaItem(id = 111, url = url, mediaType = MediaType.Audio, name = "Breathe in")
        playback.controller.play(media)
        runUntil { playback.controller.statusStateFlow.value is app.playerstate.Completed }
        val player = playback.service.get().exoPlayer
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.isPlaying)
        assertTrue(playback.wifiLock.isHeld)
    }
}
