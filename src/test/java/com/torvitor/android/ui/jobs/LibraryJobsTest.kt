/*
 * Browses from a home category, or from the Relax tab's sleep stories, to product and file lists,
 * file details and playback, for a user set up by signedIn. Every step waits on a route or a shown
 * text, because lists load from the server after navigation. Playback is observed as "Pause"
 * appearing.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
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
        // Tapped only after awaitShown has found it, because onNodeWithText fails while the list
        // is still loading.
        app.compose.onNodeWithText("First steps").performClick()
        app.awaitRoute("file_list")
        app.awaitShown("Breathe in")
    }

    /** A product's card plays the product's first file. */
    @Test
    fun aProductsCardPlaysItsFirstFile() {
        app.tapOnHome("category_1")
        app.awaitRoute("product_list")
        app.awaitShown("First steps")
        // tap picks the first clickable "Play" in the list, which is the first product's card
        // here.
        app.tap("Play")
        app.awaitShown("Pause")
    }

    /** A video's details show its cover. */
    @Test
    fun aVideosDetailsShowItsCover() {
        app.openSleepStories()
        app.tap("Evening stretch")
        app.awaitRoute("file_details")
        // The route alone does not show that the details loaded, so the cover's tag is awaited
        // separately.
        app.await { app.compose.onAllNodesWithTag("video_cover").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A free file of a product's list plays. */
    @Test
    fun aFileOfTheListPlays() {
        app.openSleepStories()
        app.tap("Play")
        app.awaitShown("Pause")
    }

    /** The list's header (the product's cover and description) hides with its button. */
    @Test
    fun theListsHeaderCollapses() {
        app.openSleepStories()
        // The header's image must be present first, so its disappearance below comes from the
        // SESSIONS tap.
        app.compose.onNodeWithTag("image").assertExists()
        app.compose.onNodeWithText("SESSIONS").performClick()
        app.await { app.compose.onAllNodesWithTag("image").fetchSemanticsNodes().isEmpty() }
    }

}
