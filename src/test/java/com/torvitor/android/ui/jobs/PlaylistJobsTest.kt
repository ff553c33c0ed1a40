/*
 * Tests playlists against server state built in AppRule's setup before launch. The setup signs in,
 * verifies a purchase and creates "Evening" through the app's REST APIs, filled with every file of
 * category 3's first product. The playlist's id is kept in evening, so files() can read its file
 * order back from the test server. Drags are driven with performTouchInput, and each change the UI
 * makes is confirmed on the server or in the app's media or preference state rather than on screen
 * alone.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.performTextReplacement
import app.api.CategoryApi
import app.api.PlaylistApi
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.rest.RestClient
import app.settings.DataStoreModule
import app.settings.store.UserPreferences
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Playlists. The demo user owns a plan bought in the store (the billing stand-in) and
 * verified by the server; the user has the playlist "Evening" of the Relax files.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    /**
     * Written by the setup below before launch and read by the tests. It is 0 until the setup has
     * run.
     */
    private var evening = 0L
    private val app = AppRule { context ->
        signedIn(context)
        // buy runs before the playlist is made, so the user already has the plan when the playlist
        // calls are sent.
        buy("ds_m0030days")
        val client = RestClient(BaseUrlHolder(), LanguageTagHolder(), UserPreferences(with(DataStoreModule) { context.dataStore }))
        val api = PlaylistApi(client)
        // The server's id of the new playlist, which files() and the rename and delete checks look
        // up.
        evening = api.createPlaylist("Evening").data.id
        // Files are added in the product's order. The tests expect 311 then 312, so a swap reads
        // [312, 311] and removing the first leaves [312].
        CategoryApi(client).fetchCategory(3).data.products.first().files.forEach { api.addFileToPlaylist(evening, it) }
    }

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * first throws if "Evening" no longer exists on the server.
     */
    private fun files() = app.server.playlistsOf("demo@example.com").first { it["id"] == evening }["files"]

    /** From a file's details, a new playlist is created and the file added to it. */
    @Test
    fun aFileIsAddedToANewPlaylist() {
        app.openSleepStories()
        app.tap("The quiet harbour")
        app.awaitShown("Add to playlist")
        // The clickable match picks the button rather than another node with the same text.
        app.compose.onNode(hasText("Add to playlist") and hasClickAction()).performClick()
        app.awaitShown("Evening")
        // The first tap opens the name field, and the same label tapped after the text input
        // creates the playlist.
        app.compose.onNodeWithText("Create a new playlist", substring = true).performClick()
        app.compose.onNodeWithTag("playlist_name").performTextInput("Walks")
        app.compose.onNodeWithText("Create a new playlist", substring = true).performClick()
        // The name field leaving the tree shows that the creation form has closed.
        app.await { app.compose.onAllNodesWithTag("playlist_name").fetchSemanticsNodes().isEmpty() }
        app.awaitShown("Walks")
        app.compose.onNodeWithText("Walks").performClick()
        // The new "Walks" must hold exactly file 311, the file whose details were opened.
        app.await { app.server.playlistsOf("demo@example.com").any { it["name"] == "Walks" && it["files"] == listOf(311L) } }
    }

    /** A playlist's files load; a tap plays the playlist from that file (the media session plays it). */
    @Test
    fun aPlaylistsFilePlays() {
        openEvening()
        app.awaitShown("Evening stretch")
        // The clickable inside the second row. The check expects id 312, the second file added in
        // setup.
        app.compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("playlist_file_1"))).performClick()
        app.await { app.compose.activity.mediaController.mediaStateFlow.value.id == 312L }
    }

    /** A file dragged (after a long press) below the next one keeps its new place on the server. */
    @Test
    fun aDraggedFileKeepsItsNewPlace() {
        openEvening()
        app.awaitShown("Evening stretch")
        app.compose.onNodeWithTag("playlist_file_0").performTouchInput {
            down(center)
            // Holding 100 ms past the long-press timeout starts the drag.
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // Small steps, as a finger moves: the list's scrolling claims a jump past the touch slop.
            repeat(56) { moveBy(Offset(0f, height / 56f)) }
            up()
        }
        // The server order changes from [311, 312] to [312, 311].
        app.await { files() == listOf(312L, 311L) }
    }

    /** While a file is dragged, its handle shows its title above the list. */
    @Test
    fun aDraggedFilesHandleShows() {
        openEvening()
        app.awaitShown("Evening stretch")
        app.compose.onNodeWithTag("playlist_file_0").performTouchInput {
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // A 10 px move keeps the drag alive without reordering. The release is left until
            // after the check.
            moveBy(Offset(0f, 10f))
        }
        // Two nodes carry the title during the drag: the row and its handle.
        app.await { app.compose.onAllNodesWithText("The quiet harbour").fetchSemanticsNodes().size == 2 }
        app.compose.onNodeWithTag("playlist_file_0").performTouchInput { up() }
    }

    /** In edit mode a file is removed; Done saves the playlist without it. */
    @Test
    fun aFileIsRemovedFromThePlaylist() {
        openEvening()
        app.awaitShown("The quiet harbour")
        app.compose.onNodeWithText("Edit").performClick()
        // In edit mode, the first row's clickable removes "The quiet harbour", file 311.
        app.compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("playlist_file_0"))).performClick()
        app.compose.onNodeWithText("Done").performClick()
        app.await { files() == listOf(312L) }
    }

    /** The profile's playlist "Evening". */
    private fun openEvening() {
        app.tab("profile")
        app.tap("Evening")
        app.awaitRoute("playlist_details")
    }

    /** Opens the menu of the profile's playlist "Evening" and taps [item] in it. */
    private fun profileMenu(item: String) {
        app.tab("profile")
        // The profile reloads its playlists as it starts and resumes, which can close a menu just opened: open it until it shows.
        app.await {
            // Taps the first clickable inside an ancestor showing "Evening", after scrolling it
            // into view. Each poll passes once the menu item shows.
            runCatching { app.compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Evening")))[0].performScrollTo().performClick() }
            app.compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty()
        }
        app.compose.onNodeWithText(item).performClick()
    }

    /** From the profile's menu, a playlist is renamed in its dialog. */
    @Test
    fun aPlaylistIsRenamed() {
        profileMenu("Rename")
        app.await { app.compose.onAllNodesWithTag("playlist_name").fetchSemanticsNodes().isNotEmpty() }
        // performTextReplacement replaces the current name instead of appending to it.
        app.compose.onNodeWithTag("playlist_name").performTextReplacement("Night")
        app.compose.onNodeWithText("Save").performClick()
        app.await { app.server.playlistsOf("demo@example.com").single { it["id"] == evening }["name"] == "Night" }
        // the profile under the dialog shows the new name once the dialog closes
        app.awaitShown("Night")
    }

    /** From the profile's menu, a playlist is deleted on the server and leaves the list. */
    @Test
    fun aPlaylistIsDeletedFromTheProfile() {
        profileMenu("Delete")
        // Waits until exactly one "Delete" shows, so the single-node lookup below is not
        // ambiguous.
        app.await { app.compose.onAllNodesWithText("Delete").fetchSemanticsNodes().size == 1 }
        app.compose.onNodeWithText("Delete").performClick()
        app.await { app.server.playlistsOf("demo@example.com").none { it["id"] == evening } }
        app.await { app.compose.onAllNodesWithText("Evening").fetchSemanticsNodes().isEmpty() }
    }

    /** The intro, opened from the mini player's playlist button, once seen is marked so it is not shown again. */
    @Test
    fun theIntroIsMarkedSeen() {
        app.openSleepStories()
        app.tap("Play")
        app.await { app.compose.onAllNodesWithTag("mini_player").fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithContentDescription("Add to playlist").performClick()
        app.awaitRoute("playlist_intro")
        app.awaitShown("Continue")
        // The same DataStore the app writes, opened through the activity as its context.
        val preferences = UserPreferences(with(DataStoreModule) { app.compose.activity.dataStore })
        // The key reads null until it is set, so only a stored true passes.
        app.await { runBlocking { preferences.dataStore.data.first()[UserPreferences.isPlaylistIntroShown] } == true }
    }
}
