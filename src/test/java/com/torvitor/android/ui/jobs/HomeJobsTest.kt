/*
 * Runs the home screen on Robolectric for a user prepared by signedIn, and drives it only through
 * AppRule and the shared helpers (await, awaitRoute, tapOnHome, back, buy). Home's sections arrive
 * in separate loads, so every scroll or tap is retried inside a wait until its node exists. The
 * two reload tests verify a purchase on the server outside the UI and then make home reload: one
 * replays a network loss and return through the ConnectivityManager shadow's registered callbacks,
 * the other takes the activity to CREATED and back to RESUMED. Each reload test then keeps tapping
 * the locked category until the product list opens.
 */
package com.torvitor.android.ui.jobs

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Home and its daily content, as a signed-in user uses them. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The setup function runs before the app starts. The tests can use app.compose only inside the
     * rule chain registered below.
     */
    private val app = AppRule(::signedIn)

    /**
     * The rule chain of AppRule is what launches the activity and the compose test rule for each
     * test.
     */
    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Throws while the tagged node is not yet in home's tree, so callers wrap it in runCatching
     * inside a wait and retry.
     */
    private fun scrollTo(tag: String) = app.compose.onNodeWithTag("home").performScrollToNode(hasTestTag(tag))

    private fun tap(tag: String) = app.tapOnHome(tag)

    /**
     * Null until the nav controller has a destination. The retry loops below compare it with
     * "home" and "product_list".
     */
    private fun AppRule.route() = compose.activity.navController.currentDestination?.route

    /** Home loads from the server: the greeting, the premium banner, categories, masterclass, today's dare, the webinar. */
    @Test
    fun homeLoadsTheUsersContent() {
        // 30 s rather than await's 10 s, because the first sign-in and load from the server come
        // before the greeting.
        app.awaitText("Hi, Demo", 30_000)
        app.compose.onNodeWithText("Get the full app").assertExists()
        // Each part of home comes with its own load: scroll to it once it is there.
        app.await { runCatching { app.compose.onNodeWithTag("home").performScrollToNode(hasText("Daily dare", substring = true)) }.isSuccess }
        // Each section gets its own await, so the 10 s limit applies to each load separately
        // rather than to all three together.
        listOf("category_1", "masterclass", "webinar").forEach { tag -> app.await { runCatching { scrollTo(tag) }.isSuccess } }
        app.compose.onNodeWithText("Live: calm at work").assertExists()
    }

    /** A premium category is locked for an unpaid user; a free one opens its product list. */
    @Test
    fun aTappedCategoryOpensItsListOrShowsTheLock() {
        // For this user, category_5 shows the lock and category_1 opens its list. The lock dialog
        // must be closed with OK before home takes another tap.
        tap("category_5")
        app.awaitText("This content is part of the subscription.")
        app.compose.onNodeWithText("OK").performClick()
        tap("category_1")
        // awaitRoute matches a prefix, so a route that carries arguments after "product_list" also
        // passes.
        app.awaitRoute("product_list")
        app.awaitText("First steps")
    }

    /** The masterclass asks an unpaid user to subscribe, and the prompt leads to the subscription screen. */
    @Test
    fun theMasterclassAsksAnUnpaidUserToSubscribe() {
        tap("masterclass")
        app.awaitText("Subscribe to unlock this.")
        app.compose.onNodeWithText("Subscribe").performClick()
        app.awaitRoute("subscription")
    }

    /** A daily inspiration opens, and the day's check asks to rate the day. */
    @Test
    fun dailyContentLeadsToItsScreens() {
        tap("inspiration_0")
        app.awaitRoute("daily_inspirations")
        // back waits until the back stack entry has changed, so the next tap lands on home and not
        // on the inspirations screen.
        app.back()
        tap("rate_day")
        app.awaitRoute("rate_day_score")
    }

    /** The daily inspirations turn to the next page by themselves, 7 s after the last turn. */
    @Test
    fun theDailyInspirationsTurnByThemselves() {
        app.await { runCatching { scrollTo("inspiration_0") }.isSuccess }
        // Moves the compose clock 7.5 s, past the 7 s interval, in one step. The turn's animation
        // frames still need the polling in await.
        app.compose.mainClock.advanceTimeBy(7_500)
        // The turn is an animated scroll: its frames still run after the countdown.
        app.await { app.compose.onAllNodesWithTag("inspiration_1").fetchSemanticsNodes().isNotEmpty() }
    }

    /** A member of the exclusive plan is sent from the members' banner to the exclusive area. */
    @Test
    fun aMemberReachesTheExclusiveArea() {
        app.awaitText("Hi, Demo", 30_000)
        // The greeting wait ensures home has loaded before the purchase is verified on the server.
        // The banner tap must then lead to "exclusive".
        buy("ds_exclusive_a0365days")
        tap("exclusive_banner")
        app.awaitRoute("exclusive")
    }

    /** When the network comes back home loads again: after a plan bought meanwhile, the premium category opens. */
    @Test
    fun homeReloadsWhenTheNetworkComesBack() {
        // Waiting until category_5 can be scrolled to means home's first load is done, so the
        // category is still locked when the purchase is made.
        app.compose.waitUntil(30_000) { runCatching { scrollTo("category_5") }.isSuccess }
        buy("ds_m0030days")
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        // A snapshot of the callbacks the app registered, taken once so that onLost and
        // onAvailable reach the same set.
        val callbacks = shadowOf(manager).networkCallbacks.toList()
        // The capabilities are set to VALIDATED between the loss and the return, so the app sees
        // the network that comes back as working.
        app.compose.runOnUiThread { callbacks.forEach { it.onLost(network) } }
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(manager).setNetworkCapabilities(network, validated)
        app.compose.runOnUiThread { callbacks.forEach { it.onAvailable(network) } }
        // The reload comes in the background: until it has, the category is still locked, and the user taps again.
        app.await {
            // Each poll either closes the lock dialog or, when on home, taps the category again.
            // It then checks the route, and await repeats this for up to 10 s.
            if (app.compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty()) app.compose.onNodeWithText("OK").performClick()
            else if (app.route() == "home") tap("category_5")
            app.route()?.startsWith("product_list") == true
        }
    }
    /** Back from the background, home loads again: after a plan bought meanwhile, the premium category opens. */
    @Test
    fun homeReloadsWhenTheAppComesBack() {
        app.compose.waitUntil(30_000) { runCatching { scrollTo("category_5") }.isSuccess }
        buy("ds_m0030days")
        // The scenario behind the compose rule, reached through a cast so the activity's lifecycle
        // can be driven.
        val scenario = (app.compose.activityRule as ActivityScenarioRule<*>).scenario
        // CREATED stops the activity, and RESUMED brings it back through onStart and onResume, as
        // when the app returns from the background.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        // The same retry as in the network test, because the reload after resuming also finishes
        // in the background.
        app.await {
            if (app.compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty()) app.compose.onNodeWithText("OK").performClick()
            else if (app.route() == "home") tap("category_5")
            app.route()?.startsWith("product_list") == true
        }
    }
}
