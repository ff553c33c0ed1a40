/*
 * UI tests for each settings item. The setup leaves the account's language in Spanish, both in the
 * local store and on the server. Helpers find clickable nodes by text, read the activity's locale
 * and the stored preferences, and pull the next started intent from Robolectric's shadow activity,
 * unwrapping a chooser when there is one. The language test picks and saves in a loop, because
 * writes to the store at startup make the screen read the language again and undo a pick that has
 * not been saved.
 */
package com.torvitor.android.ui.jobs

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import app.api.UserService
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.request.RequestChangeLocale
import app.rest.RestClient
import app.settings.DataStoreModule
import app.settings.store.UserPreferences
import com.torvitor.android.ui.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings, language, theme, how data is stored, FAQ and the plan. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /** The app and the account were left in Spanish, so picking English is a change on both sides. */
    private val app = AppRule { context ->
        signedInOnline(context)
        // Built over the same DataStore the app reads, through DataStoreModule's context
        // extension.
        val preferences = UserPreferences(with(DataStoreModule) { context.dataStore })
        // Spanish is stored locally first.
        preferences.dataStore.edit { it[UserPreferences.languageTag] = "es" }
        // It is then sent to the server through the app's own UserService, so neither side holds
        // English before the test.
        UserService(RestClient(BaseUrlHolder(), LanguageTagHolder(), preferences)).changeLocale(RequestChangeLocale("es"))
    }

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Matches exactly one node that has both the text and a click action, so a plain label with
     * the same words is ignored.
     */
    private fun tap(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** Opens the settings and taps one of its items. */
    private fun item(text: String) = app.openSettings(text)

    /** The language the app's screens are in: its resources' locale. */
    private fun locale() = app.compose.activity.resources.configuration.locales[0].language

    /**
     * Built fresh on each call over the activity's dataStore, so reads see what the app wrote.
     */
    private fun preferences() = UserPreferences(with(DataStoreModule) { app.compose.activity.dataStore })

    /** The activity the app asked the system to start (a chooser's target when it chose one). */
    private fun started(): Intent {
        // Waits until a start is recorded: peekNextStartedActivity leaves it in place, and
        // nextStartedActivity then consumes it.
        app.await { shadowOf(app.compose.activity).peekNextStartedActivity() != null }
        val started = shadowOf(app.compose.activity).nextStartedActivity
        // The untyped getParcelableExtra returns a chooser's target when the started intent has
        // EXTRA_INTENT; otherwise the started intent itself is returned.
        @Suppress("DEPRECATION")
        return started.getParcelableExtra(Intent.EXTRA_INTENT) ?: started
    }

    @Test
    fun loggingOutClearsTheSession() {
        item("Log out")
        tap("Yes")
        // After logging out, the profile route offers to log in again.
        app.awaitRoute("profile")
        app.awaitShown("Log in")
    }

    @Test
    fun restoringWithNothingBoughtSaysThereIsNothing() {
        item("Restore purchases")
        app.awaitShown("No purchases to restore")
    }

    @Test
    fun theAppIsSharedWithASendIntent() {
        item("Share the app")
        // Sharing goes through a chooser, and started() unwraps it so the target's action is what
        // gets compared.
        assertEquals(Intent.ACTION_SEND, started().action)
    }

    @Test
    fun theHelpPagesOpenInTheBrowser() {
        item("Help pages")
        // The help row starts a view intent whose data is the help pages' address.
        assertEquals("https://help.example/support", started().dataString)
    }

    /** The community is a subscriber's: an unpaid user who taps it is sent to the plans. */
    @Test
    fun theCommunitySendsAnUnpaidUserToThePlans() {
        item("Community")
        // The setup buys nothing, so the user is unpaid and lands on the plans.
        app.awaitRoute("subscription")
    }

    @Test
    fun anItemOpensItsRouteAndTheDataScreenShows() {
        item("How we store your data")
        app.awaitRoute("how_we_store_data")
        app.awaitShown("What we store")
        // the screen carries the row's name
        app.await { app.compose.onAllNodesWithText("How we store your data").fetchSemanticsNodes().size == 1 && app.compose.onAllNodesWithText("Help").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aPickedLanguageIsStoredSentAndApplied() {
        item("Language")
        // The screen's first read of the stored language replaces its choice: pick once it shows Español.
        app.await { app.compose.onAllNodes(isSelected() and hasAnySibling(hasText("Español")), true).fetchSemanticsNodes().isNotEmpty() && locale() == "es" }
        // A write of the start (the purchase sync's, the analytics ids') makes the screen read the
        // stored language again, which undoes a pick not yet saved: pick and save until it is saved.
        app.await {
            // The server's record of the account decides whether the pick was saved; !! fails if
            // the account is missing.
            val saved = app.server.userOf("demo@example.com")!!["locale"] == "en"
            // runCatching keeps a tap that throws mid-recomposition from failing the test; the
            // next round of the wait tries again.
            if (!saved) runCatching { tap("English"); tap("Save") }
            // Done only when the server holds en and the activity's resources have switched to
            // English as well.
            saved && locale() == "en"
        }
        // The local store has to agree with the server.
        assertEquals("en", runBlocking { preferences().dataFlow().first()[UserPreferences.languageTag] })
    }

    @Test
    fun aPickedThemeIsStored() {
        item("Theme")
        tap("Dark")
        // The theme is stored as the picked option's label; the wait covers the asynchronous
        // DataStore write.
        app.await { runBlocking { preferences().dataFlow().first()[UserPreferences.themeOption] } == "Dark" }
    }

    @Test
    fun faqAndThePlanShow() {
        item("FAQ")
        // The FAQ screen shows its link to the help pages.
        app.awaitShown("Open the help pages")
        // Back returns to settings, where the subscription row is tapped next.
        app.back()
        app.tap("Manage subscription")
        app.awaitShown("Your plan: Free")
        app.awaitShown("See the plans")
    }
}
