/*
 * UI tests of the relax, SOS and breathing screens for a signed-in user. Each test starts from
 * home and moves by tab or by AppRule helper. The messenger test fetches the SosMessenger from the
 * app's generated component and sends through it directly, then checks that the UI shows the
 * message.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui2.SosMessenger
import com.torvitor.android.App
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Relax, SOS and the breathing player. */
@RunWith(RobolectricTestRunner::class)
class RelaxSosBreathJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Waits for the text, then clicks the first match, since one label can sit on more than one
     * node.
     */
    private fun tap(text: String) {
        app.awaitText(text)
        app.compose.onAllNodesWithText(text).onFirst().performClick()
    }

    /** The relax category's product opens its files, and a file plays. */
    @Test
    fun aRelaxFilePlays() {
        // AppRule's helper opens the sleep stories product's files.
        app.openSleepStories()
        app.tap("Play")
        app.awaitText("Pause")
    }

    /** The SOS category loads, and a message sent through the app's messenger shows as a snackbar. */
    @Test
    fun sosShowsItsProductsAndTheMessengersMessages() {
        app.tab("sos")
        app.awaitText("Panic relief")
        // The cast requires the storage provider to supply a SosMessenger; any other binding makes
        // it throw ClassCastException.
        val messenger = (app.compose.activity.application as App).generatedComponent().syncStorageProvider.get() as SosMessenger
        messenger.showMessage("Added to your playlist")
        app.awaitText("Added to your playlist")
    }

    /** The SOS button asks first: "Cancel" closes its dialog, "Get help" opens the first SOS session. */
    @Test
    fun theSosButtonAsksThenOpensTheFirstSession() {
        app.tab("sos")
        app.awaitText("Panic relief")
        tap("SOS")
        app.awaitText("Take a slow breath")
        tap("Cancel")
        // The dialog counts as closed once no node with its text remains.
        app.await { app.compose.onAllNodesWithText("Take a slow breath").fetchSemanticsNodes().isEmpty() }
        tap("SOS")
        tap("Get help")
        // Get help leaves the dialog for a route of the file screens.
        app.awaitRoute("file_")
    }

    /** The breathing session starts with a tap, counts down, and closing stops it. */
    @Test
    fun theBreathingTimerRunsAndStops() {
        app.tab("breath_player")
        tap("Tap the circle to start")
        // The countdown's time, shown only after the start tap.
        app.awaitText("2:10")
        app.compose.onNodeWithText("Tap the circle to start").assertDoesNotExist()
        app.back()
        // Going back leaves the player, and home's greeting confirms it closed.
        app.awaitText("Hi, Demo")
    }
}
