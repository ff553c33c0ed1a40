/*
 * Plays, casts, shares, favourites and downloads today's daily dare through the running app. The
 * AppRule extensions here walk the UI to the file: from home to its details and then into the
 * audio player through the mini player, or to its details through a finished download. They also
 * let tests wait on a content description, find the cast view and match the time shown.
 * AudioJobsTest runs as a signed-in user without a subscription. SubscriberAudioJobsTest seeds a
 * subscriber whose downloads the test runs itself.
 */
package com.torvitor.android.ui.jobs

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.DeviceInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.mediarouter.app.MediaRouteButton
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import com.torvitor.android.ui.signedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Today's daily dare, tapped on home: its details open and Play plays it there; back home, the
 * bottom bar's mini player shows it, and a tap on the mini player opens the audio player on it.
 */
internal fun AppRule.openTodaysDareInThePlayer() {
    // dare_1014 tags the home item of file 1014, the id that the share and favourite tests expect.
    tapOnHome("dare_1014")
    awaitRoute("dare_detail")
    tap("Play")
    // Waits on the main view model's mini player flag, so the file is playing before the details
    // are left.
    await { compose.activity.viewModel.uiState.value.showMiniPlayer }
    back()
    awaitRoute("home")
    openTheMiniPlayer()
    // "+10 s" is a button of the audio player, so once it shows, the player is open.
    awaitShown("+10 s")
}

/**
 * The details of today's daily dare of the dare flow, as a download leads there: downloaded from its
 * details on home (online, the test running the downloads: see DownloadsJobsTest), then tapped in the
 * profile's downloads (HistoryViewModel.saveHistoryEntry: a download of the selected category).
 */
internal fun AppRule.openTodaysDare() {
    tapOnHome("dare_1014")
    awaitRoute("dare_detail")
    tap("Download")
    // The download runs only when the test drives it, and "Downloaded" shows once it has finished.
    runDownloads()
    awaitShown("Downloaded")
    back()
    tab("profile")
    tap("Downloads", substring = true)
    awaitShown("Daily dare")
    // history_item_0 is the first row of the downloads list.
    compose.onNodeWithTag("history_item_0").performClick()
    awaitRoute("flow_file_details")
    awaitShown("Play")
}

/** Waits until a node is described as [description] (the player's play button says what a tap does: "Play" or "Pause"). */
internal fun AppRule.awaitDescribed(description: String) = await {
    compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty()
}

/** The player's cast button (a view: the MediaRouteButton stand-in). */
private fun AppRule.castButton(): MediaRouteButton {
    // Searches the view tree depth first: a view matches if it is itself a MediaRouteButton,
    // otherwise the first match among a group's children, in order.
    fun find(view: View): MediaRouteButton? = view as? MediaRouteButton
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
    // Throws if the window holds no cast button.
    return find(compose.activity.window.decorView)!!
}

/** Whether the player shows a position (m:ss) matching [pattern]. */
private fun AppRule.showsTime(pattern: String) = compose.onAllNodes(SemanticsMatcher("time $pattern") { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex(pattern).matches(it.text) }
}).fetchSemanticsNodes().isNotEmpty()

@RunWith(RobolectricTestRunner::class)
class AudioJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** Today's dare plays from its details, and in the audio player. */
    @Test
    fun aFlowFilePlaysInThePlayer() {
        app.openTodaysDareInThePlayer()
        // The play button described as "Pause" means the file is playing.
        app.awaitDescribed("Pause")
    }

    /** Back home from the player, the bottom bar's mini player shows the playing file and its time left, pauses it and opens its player. */
    @Test
    fun theMiniPlayerFollowsThePlayingFileAndOpensIt() {
        app.openTodaysDareInThePlayer()
        app.awaitDescribed("Pause")
        app.back()
        app.awaitRoute("home")
        // Its title row (RemainingTimeLabel) shows the time left as m:ss.
        app.await { app.compose.onAllNodesWithTag("mini_player").fetchSemanticsNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d+:\\d\\d").matches(it.text) } } }
        // Still "Pause" after leaving the player, so playback went on.
        app.awaitDescribed("Pause")
        app.compose.onNodeWithContentDescription("Pause").performClick()
        // After the tap the button reads "Play", so playback is paused, and the full player opened
        // next shows the same state.
        app.await { app.compose.onAllNodesWithContentDescription("Play").fetchSemanticsNodes().isNotEmpty() }
        app.openTheMiniPlayer()
        app.awaitDescribed("Play")
    }

    /** The player's cast button starts a session (on the Cast stand-in), which moves the playing file to the cast player (remote playback); a second tap ends it, and playback comes back. */
    @Test
    fun aCastSessionMovesPlaybackToTheCastPlayerAndBack() {
        app.openTodaysDareInThePlayer()
        app.awaitDescribed("Pause")
        // The activity's media controller reports where playback runs: remote while the cast
        // session lasts and local once it ends.
        val controller = app.compose.activity.mediaController.controller!!
        // The cast button is a view, not a composable, so it is clicked on the UI thread instead
        // of through compose.
        app.compose.runOnUiThread { app.castButton().performClick() }
        app.await { controller.deviceInfo.playbackType == DeviceInfo.PLAYBACK_TYPE_REMOTE }
        app.compose.runOnUiThread { app.castButton().performClick() }
        app.await { controller.deviceInfo.playbackType == DeviceInfo.PLAYBACK_TYPE_LOCAL }
    }

    /** The playing file skips forward and back (the time shown follows), and pauses. */
    @Test
    fun thePlayerSkipsAndPauses() {
        app.openTodaysDareInThePlayer()
        app.awaitDescribed("Pause")
        // Skipping forward 10 s from the start puts the position in 0:10 to 0:19, and skipping
        // back 10 s returns it to 0:00 to 0:09.
        app.compose.onNodeWithText("+10 s").performClick()
        app.await { app.showsTime("0:1\\d") }
        app.compose.onNodeWithText("-10 s").performClick()
        app.await { app.showsTime("0:0\\d") }
        app.compose.onNodeWithContentDescription("Pause").performClick()
        app.awaitDescribed("Play")
    }

    /** The share button offers the file's link (a chooser over a text to send). */
    @Test
    fun theShareButtonOffersTheFilesLink() {
        app.openTodaysDareInThePlayer()
        app.compose.onNodeWithContentDescription("Share").performClick()
        val activity = shadowOf(app.compose.activity)
        // Waits until the activity has started something; nextStartedActivity then takes it off
        // the queue.
        app.await { activity.peekNextStartedActivity() != null }
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the text intent, and that intent's EXTRA_TEXT must carry fileId=1014.
        // The text doubles as the assertion's message, so a failure shows the whole link.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.contains("fileId=1014"))
    }

    /** Favouriting and unfavouriting the file is stored on the server. */
    @Test
    fun theFileIsFavouritedAndUnfavourited() {
        app.openTodaysDareInThePlayer()
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        // The first tap adds the file to the user's favourites on the server, and the second
        // removes it, leaving the list empty.
        app.await { app.server.favoritesOf("demo@example.com") == listOf(1014L) }
        app.compose.onNodeWithContentDescription("Favourite").performClick()
        app.await { app.server.favoritesOf("demo@example.com").isEmpty() }
    }

    /** An unpaid user's Download opens the paywall; nothing is downloaded. */
    @Test
    fun anUnpaidDownloadOpensThePaywall() {
        app.openTodaysDareInThePlayer()
        app.compose.onNodeWithText("Download").performClick()
        app.awaitRoute("subscription")
        // The server records no download for the user.
        assertEquals(emptyList<Long>(), app.server.downloadsOf("demo@example.com"))
    }
}

/** A signed-in subscriber (the store reports the purchase, the server has verified it); the test runs the downloads. */
private suspend fun subscribed(context: Context) {
    // Signs in first, then records the store purchase, then sets up WorkManager so the test can
    // run the downloads.
    signedIn(context)
    buy("ds_m0030days")
    useTestWorkManager(context)
}

@RunWith(RobolectricTestRunner::class)
class SubscriberAudioJobsTest {
    private val app = AppRule(::subscribed)

    @get:Rule
    val rules: TestRule = app.rules

    /** A subscriber downloads the player's file (recorded on the server) and deletes the download. */
    @Test
    fun aSubscriberDownloadsTheFileAndDeletesTheDownload() {
        app.openTodaysDareInThePlayer()
        // The player asks the server for the user's subscription beside loading the file, and
        // nothing on screen tells when that answer is in: a Download before it opens the paywall.
        val activity = app.compose.activity
        // The player's view model is scoped to the current back stack entry, so asking with that
        // entry and the activity's default factory returns the instance on screen.
        val player = ViewModelProvider(activity.navController.currentBackStackEntry!!, activity.defaultViewModelProviderFactory)[AudioPlayerViewModel::class.java]
        // canDownload is private, so it is read by reflection and polled until it is true.
        val canDownload = AudioPlayerViewModel::class.java.getDeclaredField("canDownload").apply { isAccessible = true }
        app.await { canDownload.getBoolean(player) }
        app.compose.onNodeWithText("Download").performClick()
        app.runDownloads()
        app.awaitShown("Delete download")
        // The server records exactly file 1014 as downloaded by the user.
        assertEquals(listOf(1014L), app.server.downloadsOf("demo@example.com"))
        app.compose.onNodeWithText("Delete download").performClick()
        app.awaitShown("Delete the downloaded file")
        // Two nodes now read "Delete download", and the last of them is tapped to confirm the
        // deletion.
        app.compose.onAllNodesWithText("Delete download").onLast().performClick()
        // The button reads "Download" again once the file is deleted.
        app.awaitShown("Download")
    }
}
