/*
 * Robolectric end-to-end tests of the daily rating flow, run against the stub server that AppRule
 * starts. ProgressJobsTest starts from a plain signed-in user. It drives the three rating steps,
 * then checks both the week screen and the progress stored on the server. RatedDayJobsTest starts
 * from ratedToday, which saves a progress through the app's own repository before launch, so
 * home's daily check lands on the week instead of the rating steps. Every step waits for a text or
 * a route through AppRule helpers, so the actions follow the order in which the screens appear.
 */
package com.torvitor.android.ui.jobs

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.analytics.ProgressRepository
import app.api.ProgressRemoteSource
import app.config.BaseUrlHolder
import app.settings.DataStoreModule
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import com.lukelorusso.verticalseekbar.VerticalSeekBar
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The seeded account whose progresses the tests read back from the stub server.
 */
private const val DEMO = "demo@example.com"

/** A signed-in user who rated today already. */
private suspend fun ratedToday(context: Context) {
    // Runs before the save, so the preferences the client below is built on already hold the
    // signed-in session.
    signedIn(context)
    // The same DataStore the app reads, reached through DataStoreModule's context extension.
    val preferences = app.settings.store.UserPreferences(with(DataStoreModule) { context.dataStore })
    val client = app.rest.RestClient(BaseUrlHolder(), app.data.LanguageTagHolder(), preferences)
    // The date is in epoch seconds (milliseconds divided by 1000). The note "hard day" is what the
    // month test later waits for in the day's detail.
    ProgressRepository(ProgressRemoteSource(client))
        .save(UserProgress(anxiety = 4, generalFeel = 2, description = "hard day", date = System.currentTimeMillis() / 1000))
}

@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {
    /**
     * AppRule is handed the setup to run before launch; JUnit applies the rule chain it exposes
     * through rules.
     */
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** The three rating steps create the day's progress on the server; the week then shows it. */
    @Test
    fun ratingTheDayCreatesItsProgressAndTheWeekShowsIt() {
        // On a day not rated yet, home's daily check opens the rating's first step.
        app.tapOnHome("rate_day")
        app.awaitRoute("rate_day_score")
        app.awaitText("How anxious do you feel today?")
        // A press at the slider's top (the library's thumb listener, SliderTouchListener kind 1) sets the highest score.
        app.compose.runOnUiThread {
            // Depth-first search of the view tree for the first VerticalSeekBar. The slider is a
            // classic View with no semantics node to target, so it is found this way.
            fun find(v: View): VerticalSeekBar? = v as? VerticalSeekBar ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
            val bar = find(app.compose.activity.window.decorView)!!
            // Both events sit at y = 0 and at half the bar's width, that is at the top centre.
            // Down and up are dispatched in that order, with event time 0 and no meta state.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 2f, 0f, 0))
        }
        // The score that the press at the top produced.
        app.awaitText("10")
        app.compose.onNodeWithText("Next").performClick()
        app.awaitText("How do you feel in general?")
        // The general-feel options carry no text, so the option for 4 is picked by its content
        // description.
        app.compose.onNodeWithContentDescription("4").performClick()
        app.compose.onNodeWithText("Next").performClick()
        app.awaitText("Write a few words about your day")
        app.compose.onNodeWithText("Your note").performTextInput("calm")
        app.compose.onNodeWithText("Save").performClick()
        // Saving returns to the week, which now counts the one new day.
        app.awaitText("Days rated: 1")
        app.awaitText("Feel: 4 of 5")
        // the rated day shows once, and a tap on it opens its detail
        assertEquals(1, app.compose.onAllNodesWithText("Feel: 4 of 5", substring = true).fetchSemanticsNodes().size)
        app.tap("Feel: 4 of 5", substring = true)
        app.awaitRoute("progress_detail")
        // single() fails if the server holds no progress, or more than one, for the account.
        val stored = app.server.progressesOf(DEMO).single()
        // Anxiety comes from the slider's top press, general feel from the option tapped, and
        // description from the typed note.
        assertEquals(listOf(10, 4, "calm"), listOf(stored["anxiety"], stored["general_feel"], stored["description"]))
    }
}

@RunWith(RobolectricTestRunner::class)
class RatedDayJobsTest {
    /**
     * The progress saved before launch sends home's daily check straight to the week.
     */
    private val app = AppRule(::ratedToday)

    @get:Rule
    val rules: TestRule = app.rules

    /** From the week (home's daily check, the day rated already), the month marks the rated day; the month before is shown on request; the day's detail deletes it. */
    @Test
    fun theMonthOpensTheRatedDayWhoseDetailDeletesIt() {
        // Today in UTC gives both the month names to wait for and the day number to tap.
        val today = LocalDate.now(ZoneOffset.UTC)
        app.tapOnHome("rate_day")
        app.awaitRoute("weekly_progress")
        app.tap("Month")
        app.awaitRoute("monthly_progress")
        app.compose.onNodeWithText("Previous month").performClick()
        // The full English standalone month name. On 10 March, for example, this waits for
        // "February".
        app.awaitText(today.minusMonths(1).month.getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.ENGLISH))
        // each month's fetch runs on and the last answered is shown: the earlier fetches end first
        app.awaitQuietServer()
        app.compose.onNodeWithText("Next month").performClick()
        // Back on the current month, whose name must show before its days are checked.
        app.awaitText(today.month.getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale.ENGLISH))
        // the month's progresses load after the month shows: the rated day can be tapped once they are in
        val ratedDay = hasText(today.dayOfMonth.toString()) and hasClickAction() and isEnabled()
        // A cell must have the day's number, a click action and be enabled, so a same-numbered
        // cell not yet clickable does not count.
        app.await { app.compose.onAllNodes(ratedDay).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNode(ratedDay).performClick()
        app.awaitText("hard day")
        app.compose.onNodeWithText("Delete").performClick()
        // Waits up to 10 s for the server's list to be empty, which shows the delete reached the
        // server and was not only local.
        app.compose.waitUntil(10_000) { app.server.progressesOf(DEMO).isEmpty() }
    }

    /** The week (home's daily check, the day rated already) recommends a category; a tap opens its first product (a single file's details, else its files). */
    @Test
    fun theWeeksRecommendedCategoryOpensItsProduct() {
        app.tapOnHome("rate_day")
        app.awaitRoute("weekly_progress")
        app.awaitText("Recommended for you")
        // Scrolled into view first because the recommendation sits below the week's content.
        app.compose.onNodeWithText("Recommended for you").performScrollTo().performClick()
        // Product screens have routes starting with file_; orEmpty keeps a missing destination
        // from throwing while the wait polls.
        app.await { app.compose.activity.navController.currentDestination?.route.orEmpty().startsWith("file_") }
    }
}
