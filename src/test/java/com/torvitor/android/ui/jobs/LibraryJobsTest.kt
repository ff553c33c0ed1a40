package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /** A category's products load (a category of home); a product opens its files. */
    @Test
    fun aCategorysProductOpensItsFiles() {
        app.tapOnHome("category_1")
        app.awaitRoute("product_list")
        app.awaitShown("First steps")
        app.compose.onNodeWithText("First steps").performClick()
        app.awaitRoute("file_list")
        app.awaitShown("Breathe in")
    }

    /** A free file of a product's list plays. */
    @Test
    fun aFileOfTheListPlays() {
        app.openSleepStories()
        app.compose.onAllNodesWithText("Play").onFirst().performClick()
        app.awaitShown("Pause")
    }

}
