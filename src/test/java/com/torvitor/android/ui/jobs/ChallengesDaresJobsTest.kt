/*
 * Compose UI tests run for a signed-in user whose home screen has loaded; they cover challenges
 * (locked, then played after a purchase), the recent daily dares, the newsletter form and success
 * stories. Navigation goes through `AppRule`'s tab, tap, route and await helpers; this class's own
 * `tap` matches by substring. Results are checked on screen, in back-stack arguments, on the fake
 * server and in the log lines Robolectric captures.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Challenges, recent dares, the newsletter and success stories. */
@RunWith(RobolectricTestRunner::class)
class ChallengesDaresJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Waits for the home greeting first, so navigating by route happens only after the signed-in
     * start has settled.
     */
    private fun open(route: String) {
        app.awaitText("Hi, Demo", 30_000)
        app.open(route)
    }

    // The lists reload when a screen comes back: the shared tap finds the node again.
    private fun tap(text: String) = app.tap(text, substring = true)

    /**
     * `onAllNodesWithText` matches the whole text by default, unlike the substring `tap`, so
     * "Done" is not found inside a longer label.
     */
    private fun awaitExact(text: String) = app.await { app.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The challenges load; an unpaid user's challenge asks to unlock its tasks instead of playing them. */
    @Test
    fun anUnpaidUsersChallengeIsLocked() {
        app.tab("challenges")
        tap("7-day calm challenge")
        app.awaitText("Day 1: start small")
        // Several tasks can each show Unlock, so the first one is taken rather than demanding a
        // single match.
        app.compose.onAllNodesWithText("Unlock").onFirst().assertExists()
    }

    /** A member plays a challenge's task: the task is done, and the server keeps it (the reopened challenge counts it). */
    @Test
    fun aMembersPlayedTaskIsDone() {
        app.awaitText("Hi, Demo", 30_000)
        buy("ds_m0030days")
        app.tab("challenges")
        tap("7-day calm challenge")
        // The zero count is the baseline, so the later "1 of 3" can only come from the play in
        // this test.
        app.awaitText("0 of 3 done")
        // Takes the first task's Play; the challenge's other tasks show the same label.
        app.compose.onAllNodesWithText("Play").onFirst().performClick()
        awaitExact("Done")
        app.back()
        tap("7-day calm challenge")
        app.awaitText("1 of 3 done")
    }

    /** The recent daily dares, from today's dare's details. */
    private fun openRecent() {
        // The home item is found by its test tag, not by text, which other sections may share.
        app.tapOnHome("dare_1014")
        app.tap("Recent dares")
        app.awaitRoute("recent")
    }

    /** The recent daily dares load and a tapped one plays. */
    @Test
    fun aRecentDarePlays() {
        openRecent()
        tap("Daily dare")
        awaitExact("Play")
    }

    /** A recent dare's details open as a file of the recent list. */
    @Test
    fun aRecentDaresDetailsOpen() {
        openRecent()
        app.awaitText("Daily dare")
        // Each recent dare has its own Details button; the first one is used.
        app.compose.onAllNodesWithContentDescription("Details").onFirst().performClick()
        app.awaitRoute("file_details")
        // The `categoryName` argument being "Recent" shows that the details were opened from the
        // recent list and not from another category.
        app.await { app.compose.activity.navController.currentBackStackEntry?.arguments?.getString("categoryName") == "Recent" }
    }

    /** The newsletter (opened by its route: nothing of the app leads there, see [AppRule.open]) refuses a malformed address and signs a well-formed one up. */
    @Test
    fun theNewsletterSignsAnAddressUp() {
        open("dare_newsletter")
        // The newsletter screen has exactly one text field; `onNode` fails otherwise.
        val field = app.compose.onNode(hasSetTextAction())
        field.performTextInput("reader@example")
        app.compose.onNodeWithText("Subscribe").performClick()
        app.awaitText("Please enter a valid e-mail address")
        // `performTextInput` inserts into the text already there, so this completes the rejected
        // address into a well-formed one rather than replacing it.
        field.performTextInput(".com")
        app.compose.onNodeWithText("Subscribe").performClick()
        app.awaitText("You are subscribed")
        // Exactly one subscriber, so the malformed address was never sent to the server.
        assertEquals(listOf("reader@example.com"), app.server.newsletterSubscribers())
    }

    private fun openStoryFromHome() {
        app.awaitText("Hi, Demo", 30_000)
        // Home's sections load one by one and can move the story out of view between the scroll and the tap.
        app.compose.waitUntil(30_000) {
            // Each attempt's failure becomes false, so `waitUntil` retries the scroll and the tap
            // together until both succeed or 30 seconds pass.
            runCatching {
                app.compose.onNodeWithTag("home").performScrollToNode(hasTestTag("story_711"))
                app.compose.onNodeWithTag("story_711").performClick()
            }.isSuccess
        }
        app.awaitRoute("success_story")
        app.awaitText("Today's dare")
    }

    /** A success story from home shows with today's dare; rating the app asks Play for the in-app review. */
    @Test
    fun aSuccessStoryShowsAndTheAppCanBeRated() {
        openStoryFromHome()
        app.awaitText("Anna's story")
        // Counts the log lines Robolectric has captured under the ReviewManager tag so far; a new
        // line after the tap is taken as the review request.
        val asked = ShadowLog.getLogsForTag("ReviewManager").size
        tap("Rate the app")
        // Waits for the button to leave the screen before comparing the log counts.
        app.await { app.compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().isEmpty() }
        assertTrue(ShadowLog.getLogsForTag("ReviewManager").size > asked)
    }

    /** Today's dare under a story opens the dare to take it; a tap on its progress plays it in the player. */
    @Test
    fun theStorysDareOpens() {
        openStoryFromHome()
        tap("Daily dare")
        app.awaitRoute("dare_detail")
        // Waits for the tagged progress control to exist, because `onNodeWithTag` throws at once
        // if it doesn't.
        app.await { app.compose.onAllNodesWithTag("file_progress").fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithTag("file_progress").performClick()
        app.awaitRoute("audio_player")
        // The "+10 s" control is part of the player's screen, so seeing it shows the player has
        // opened.
        app.awaitShown("+10 s")
    }

    /** From a story, Contact support opens support, to tell one's own story. */
    @Test
    fun theStoryLeadsToSupport() {
        openStoryFromHome()
        tap("Contact support")
        app.awaitRoute("support")
    }
}
