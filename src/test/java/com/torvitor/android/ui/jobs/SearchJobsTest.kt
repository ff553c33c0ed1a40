/*
 * A single flow test of search against the stub server. From home it opens the search route and
 * types a query the server has no match for. It then replaces that query with one that matches and
 * opens the result's details. The query field has no label, so it is found by its set-text action.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** A query shows the server's matches, a query with no match says so, a result opens its file. */
    @Test
    fun searchShowsMatchesAndOpensOne() {
        // Home's greeting marks the app as loaded; the 30 s limit allows for the first launch.
        app.awaitText("Hi, Demo", 30_000)
        app.compose.onNodeWithContentDescription("Search").performClick()
        app.awaitRoute("search")
        app.compose.onNode(hasSetTextAction()).performTextInput("nothing like this")
        app.awaitShown("Nothing found")
        // Replaced rather than typed, so the new query is not appended to the old one.
        app.compose.onNode(hasSetTextAction()).performTextReplacement("harbour")
        app.awaitShown("The quiet harbour")
        app.compose.onNodeWithText("The quiet harbour").performClick()
        app.awaitRoute("file_details")
        app.awaitShown("The quiet harbour: a short audio session.")
    }
}
