/*
 * Webinar and academy tests started from home with a signed-in user. A link the app opens is read
 * as the next activity recorded on the application's shadow. The member tests buy a plan first.
 * The joining test also switches tabs so that home reloads with the plan before the webinar card
 * is tapped.
 */
package com.torvitor.android.ui.jobs

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The webinar and the academy that home shows, and the webinar's recordings. */
@RunWith(RobolectricTestRunner::class)
class WebinarJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Consumes the next recorded start and returns its data as text, or null when nothing started
     * or the start carries no data.
     */
    private fun openedLink() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.data?.toString()

    /**
     * Waits for home's greeting so the tagged card can be found.
     */
    private fun tapOnHome(tag: String) {
        app.awaitText("Hi, Demo", 30_000)
        app.tapOnHome(tag)
    }

    /** Home's webinar opens the webinar with the past recordings; joining it takes an unpaid user to the paywall. */
    @Test
    fun theWebinarFromHomeListsRecordingsAndAsksAnUnpaidUserToSubscribe() {
        tapOnHome("webinar")
        app.awaitRoute("webinar_list")
        app.awaitText("Live: calm at work")
        app.awaitText("Webinar: facing fear")
        app.compose.onNodeWithText("Join the webinar").performClick()
        // An unpaid user who joins is sent to the plans.
        app.awaitRoute("subscription")
    }

    /** A member's tapped recording (a video) plays in the video player. */
    @Test
    fun aMembersRecordingPlays() {
        app.awaitText("Hi, Demo", 30_000)
        // Bought before the webinar opens, so the recording is played as a member's.
        buy("ds_m0030days")
        tapOnHome("webinar")
        app.awaitText("Webinar: facing fear")
        app.compose.onNodeWithText("Webinar: facing fear").performClick()
        app.awaitRoute("video_player")
    }

    /** A member joining the webinar gets its link opened. */
    @Test
    fun aMemberJoiningTheWebinarOpensItsLink() {
        app.awaitText("Hi, Demo", 30_000)
        buy("ds_m0030days")
        // Home loads again when the user comes back to it, and so learns of the plan.
        app.tab("profile")
        app.tab("home")
        // The home entry's HomeViewModel, the same instance its screen observes.
        val home = ViewModelProvider(app.compose.activity.navController.currentBackStackEntry!!, app.compose.activity.defaultViewModelProviderFactory)[HomeViewModel::class.java]
        app.await { home.uiState.value.isSubscribed }
        tapOnHome("webinar")
        app.awaitText("Join the webinar")
        app.compose.onNodeWithText("Join the webinar").performClick()
        // Returns false and keeps waiting while no link has opened; once one opens it must end in
        // webinar-1.html, or the assertion fails the test.
        app.await { openedLink()?.let { assertTrue(it, it.endsWith("webinar-1.html")); true } ?: false }
    }

    /** Home's academy card opens the academy's page. */
    @Test
    fun theAcademyFromHomeOpensItsPage() {
        tapOnHome("featured_story")
        // Read once, without waiting; it passes only if a start was recorded and its data ends in
        // .html.
        assertEquals(true, openedLink()?.endsWith(".html"))
    }
}
