/*
 * Video playback tests for a signed-in user. The first follows a product's video file into the
 * video player. It checks the navigation argument, the media address in URL-safe Base64, then
 * toggles pause and play. The second fakes a Wi-Fi connection through Robolectric's shadows and
 * opens the daily inspirations from home's pager. It then reads the screen's view model, its
 * player and the app's media cache to check which page plays and that the next page ahead is
 * fetched.
 */
package com.torvitor.android.ui.jobs

import android.util.Base64
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.cache.SimpleCache
import com.torvitor.android.App
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** A video file of a product's list opens the video player on its URL-safe Base64 address; it plays, pauses and plays again. */
    @Test
    fun theEncodedVideoPlaysAndPauses() {
        // The stub server serves media next to the API, so replacing the /api/ part of the base
        // address gives the address the player must receive.
        val url = app.server.baseUrl().replace("/api/", "/media/112.mp4")
        app.tapOnHome("category_1")
        app.tap("First steps")
        app.awaitShown("Breathe in")
        app.tap("Why small steps work")
        app.awaitRoute("file_details")
        // Lets the details screen settle before the play tap.
        app.compose.waitForIdle()
        app.tap("Play")
        app.awaitRoute("video_player")
        app.compose.waitForIdle()
        // The argument is read from the current back stack entry and decoded with the URL-safe
        // alphabet it was encoded in; !! fails if either the entry or its arguments are missing.
        assertEquals(url, String(Base64.decode(app.compose.activity.navController.currentBackStackEntry!!.arguments!!.getString("base64VideoUri"), Base64.URL_SAFE)))
        // it plays as it opens (the controller plays what it is handed); a tap pauses it, the next plays it again
        app.awaitShown("Pause")
        app.compose.onNodeWithText("Pause").performClick()
        app.awaitShown("Play")
        app.compose.onNodeWithText("Play").performClick()
        app.awaitShown("Pause")
    }

    /** From home, a daily inspiration plays on the pager's own player; a tap pauses it; on Wi-Fi the next page plays and its own neighbour is fetched into the cache. */
    @Test
    fun theDailyInspirationsPlayPageByPage() {
        val manager = app.compose.activity.getSystemService(ConnectivityManager::class.java)!!
        // Capabilities with the Wi-Fi transport, installed for the active network so the app's
        // connection check sees Wi-Fi.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        app.awaitText("Hi, Demo", 30_000)
        // (the inspirations come after the greeting, a page each: the second is a swipe away)
        app.await { runCatching { app.compose.onNodeWithTag("home").performScrollToNode(hasTestTag("inspiration_0")) }.isSuccess }
        app.compose.onNodeWithTag("inspiration_0").performTouchInput { swipeLeft() }
        // Opens the inspirations at the second page, index 1.
        app.compose.onNodeWithTag("inspiration_1").performClick()
        app.awaitRoute("daily_inspirations")
        val entry = app.compose.activity.navController.currentBackStackEntry!!
        // The same back stack entry returns the screen's existing VallaRelViewModel, not a new
        // one.
        val viewModel = ViewModelProvider(entry, app.compose.activity.defaultViewModelProviderFactory)[VallaRelViewModel::class.java]
        // The cast requires the provider to supply a SimpleCache.
        val cache = (app.compose.activity.application as App).generatedComponent().simpleCacheProvider.get() as SimpleCache
        // More than three files guarantees that pages 0 to 3 exist, so url(3) is valid.
        app.await { viewModel.uiStateFlow.value.files.size > 3 }
        val files = viewModel.uiStateFlow.value.files
        fun url(page: Int) = files[page].fileUrl
        // A page counts as playing when the player wants to play and its current item's URI is
        // that page's file address.
        fun playing(page: Int) = viewModel.player.run { playWhenReady && currentMediaItem?.localConfiguration?.uri.toString() == url(page) }
        app.await { playing(1) && viewModel.player.isPlaying }
        app.compose.onRoot().performClick()
        // Both the player and the UI state must show the pause.
        app.await { !viewModel.player.playWhenReady && !viewModel.uiStateFlow.value.isPlaying }
        // Page 3 is not cached before the swipe, so the later check shows that the swipe caused
        // the fetch.
        assertFalse(cache.keys.contains(url(3)))
        app.compose.onRoot().performTouchInput { swipeLeft() }
        // After the swipe from page 1, page 2 plays and page 3, its next neighbour, has cached
        // bytes; Long.MAX_VALUE covers the whole file.
        app.await { playing(2) && cache.getCachedBytes(url(3), 0, Long.MAX_VALUE) > 0 }
    }
}
