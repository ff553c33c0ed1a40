package com.torvitor.android.ui.jobs

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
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

/** Issue 20: settings, theme, how data is stored, FAQ and the plan. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = AppRule(::signedInOnline)

    @get:Rule
    val rules: TestRule = app.rules

    private fun tap(text: String) = app.compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** Opens the settings and taps one of its items, scrolled to first. */
    private fun item(text: String) {
        app.open("settings")
        app.compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        tap(text)
    }

    private fun preferences() = UserPreferences(with(DataStoreModule) { app.compose.activity.dataStore })

    /** The activity the app asked the system to start (a chooser's target when it chose one). */
    private fun started(): Intent {
        app.await { shadowOf(app.compose.activity).peekNextStartedActivity() != null }
        val started = shadowOf(app.compose.activity).nextStartedActivity
        @Suppress("DEPRECATION")
        return started.getParcelableExtra(Intent.EXTRA_INTENT) ?: started
    }

    @Test
    fun loggingOutClearsTheSession() {
        item("Log out")
        tap("Yes")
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
        assertEquals(Intent.ACTION_SEND, started().action)
    }

    @Test
    fun theHelpPagesOpenInTheBrowser() {
        item("Help pages")
        assertEquals("https://help.example/support", started().dataString)
    }

    @Test
    fun anItemOpensItsRouteAndTheDataScreenShows() {
        item("How we store your data")
        app.awaitRoute("how_we_store_data")
        app.awaitShown("What we store")
    }

    @Test
    fun aPickedThemeIsStored() {
        app.open("change_theme")
        tap("Dark")
        app.await { runBlocking { preferences().dataFlow().first()[UserPreferences.themeOption] } == "Dark" }
    }

    @Test
    fun faqAndThePlanShow() {
        app.open("faq")
        app.awaitShown("Open the help pages")
        app.open("manage_subscription")
        app.awaitShown("Your plan: Free")
        app.awaitShown("See the plans")
    }
}
