/*
 * Renders HomeScreen in a Compose NavHost whose other destinations are plain text, over a
 * HomeFixture built with collect false so only the screen consumes the view model's events. The
 * first rule registers ComponentActivity with Robolectric's package manager before the compose
 * rule, ordered after it, launches that activity. Each test signs in, loads content through the
 * view model, shows the screen, then acts on semantics nodes and waits on the nav controller's
 * route or the view model's state.
 */
package com.torvitor.android.ui.screen.home

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import app.home.SimpleState
import app.home.updateState
import app.routes.HomeScreen
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen over its view model: what it shows from the stub server, and where a tap leads. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 0)
    val hostActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Context>()
                // Without this entry the compose rule could not start ComponentActivity;
                // base.evaluate then runs the later rule and the test inside.
                shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private lateinit var home: HomeFixture
    /**
     * Assigned inside setContent, so it is usable only after show has run.
     */
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        // Clears any test purchase left over before the fixture is built.
        BillingClient.setTestPurchase(null)
        home = HomeFixture(collect = false)
    }

    @After
    fun tearDown() = home.close()

    /** Loads home's content before the screen is shown (the screen loads it again when it starts). */
    private fun load() {
        // Sending idle through the state's own onEvent starts the load, and the wait ends once a
        // category is set.
        home.viewModel.uiState.value.onEvent(SimpleState.idle)
        home.runUntil { home.viewModel.uiState.value.category != null }
    }

    private fun show() {
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { HomeScreen(nav, home.viewModel) }
                composable("relax") { Text("relax screen") }
                composable("subscription/{isModal}") { Text("subscription screen") }
            }
        }
    }

    @Test
    fun aTappedCategoryOpensItsScreen() {
        runBlocking { home.signIn() }
        load()
        show()
        // The home list is first scrolled to the category_3 node, so the click finds it on screen.
        compose.onNodeWithTag("home").performScrollToNode(hasTestTag("category_3"))
        compose.onNodeWithTag("category_3").performClick()
        // Waits up to 20 seconds for the nav controller to reach the relax destination registered
        // in show.
        compose.waitUntil(20_000) { nav.currentDestination?.route == "relax" }
    }

    /** The rate nag (ui2.ComposeHelpers.RatingDialog) asks, and "No" closes it and records the show. */
    @Test
    fun theRateNagClosesOnNo() {
        runBlocking { home.signIn() }
        load()
        show()
        // The flag is set straight on the view model, and the dialog is expected to follow from
        // the state alone.
        home.viewModel.updateState(showDareProView = true)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Do you enjoy Dare? Rate it in the store.")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No").performClick()
        // No must turn the flag off, and the next wait expects a notification record to exist.
        compose.waitUntil(10_000) { !home.viewModel.uiState.value.showDareProView }
        // (its store write ends before the test closes the database)
        compose.waitUntil(10_000) { runBlocking { home.notifications.getAllNotifications() }.isNotEmpty() }
    }
}
