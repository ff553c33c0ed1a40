package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private const val DEMO = "demo@example.com"

@RunWith(RobolectricTestRunner::class)
class ProgressJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** The three rating steps create the day's progress on the server; the week then shows it. */
    @Test
    fun ratingTheDayCreatesItsProgressAndTheWeekShowsIt() {
        app.open("rate_day_score/0")
        app.awaitText("How anxious do you feel today?")
        app.compose.onNodeWithText("Next").performClick()
        app.awaitText("How do you feel in general?")
        app.compose.onNodeWithContentDescription("4").performClick()
        app.compose.onNodeWithText("Next").performClick()
        app.awaitText("Write a few words about your day")
        app.compose.onNodeWithText("Your note").performTextInput("calm")
        app.compose.onNodeWithText("Save").performClick()
        app.awaitText("Days rated: 1")
        app.awaitText("Feel: 4 of 5")
        val stored = app.server.progressesOf(DEMO).single()
        assertEquals(listOf(4, "calm"), listOf(stored["general_feel"], stored["description"]))
    }
}
