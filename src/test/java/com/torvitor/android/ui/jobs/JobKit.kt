/*
 * Holds shared steps and fixtures on top of AppRule for the job tests. Every wait goes through
 * await, which lets Robolectric's main looper run 20 ms on each poll, so that delayed and
 * debounced work posted there moves on while compose's waitUntil polls for up to 10 s. Taps retry
 * inside a wait, because screens that reload can replace or drop a node between finding and
 * tapping it. Navigation is confirmed by the prefix of the nav controller's current route. online
 * and signedInOnline prepare device state before launch, while buy sets a store purchase and
 * verifies it on the server through the app's own REST client, outside the UI.
 */
package com.torvitor.android.ui.jobs

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.analytics.PurchasesRepository
import app.api.SubscriptionApi
import app.config.BaseUrlHolder
import app.settings.DataStoreModule
import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.AppRule
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits for [condition], letting the main looper's clock run (the screens' debounces and delays). */
fun AppRule.await(condition: () -> Boolean) = compose.waitUntil(10_000) {
    // Without this idling, handlers and delays on the main looper would stand still while
    // waitUntil polls, and screens waiting on them would never update.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

/** Waits until [text] shows, the clock running. */
fun AppRule.awaitShown(text: String) = await { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits until the app's current route starts with [prefix]. */
fun AppRule.awaitRoute(prefix: String) = await { compose.activity.navController.currentDestination?.route?.startsWith(prefix) == true }

/** A returning, signed-in user on a working network: Robolectric's default network is not validated, which the app takes for offline. */
suspend fun signedInOnline(context: android.content.Context) {
    // online runs first, so the network is already validated when the sign-in setup runs and the
    // app starts.
    online(context)
    com.torvitor.android.ui.signedIn(context)
}

/** A working network (see [signedInOnline]). */
fun online(context: android.content.Context) {
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    val validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // Replaces the active network's capabilities with a set that has both INTERNET and VALIDATED.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, validated)
}

/** The signed-in user buys [plan]: the billing stand-in reports it and the server verifies it, as the app's purchase does. */
internal fun buy(plan: String) = runBlocking {
    val context = ApplicationProvider.getApplicationContext<Application>()
    // The purchase that setTestPurchase returns supplies the product, token, order id and
    // signature sent for verification below.
    val purchase = BillingClient.setTestPurchase(plan)!!
    // Preferences on the same DataStore the app uses, so the REST client below is built from the
    // app's stored state.
    val preferences = app.settings.store.UserPreferences(with(DataStoreModule) { context.dataStore })
    val client = app.rest.RestClient(BaseUrlHolder(), app.data.LanguageTagHolder(), preferences)
    // Runs inside runBlocking, so the server has the verified purchase before buy returns. Only
    // the purchase's first product is sent.
    PurchasesRepository(SubscriptionApi(client)).verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId!!, purchase.signature)
}

/** Taps the clickable node showing [text] (exactly, unless [substring]) once it shows, a list scrolled to it where it is further down. */
fun AppRule.tap(text: String, substring: Boolean = false) {
    // Requiring a click action skips plain labels that carry the same text.
    val target = hasText(text, substring) and hasClickAction()
    val lists = compose.onAllNodes(hasScrollToNodeAction())
    await {
        // Passes as soon as the target is in the tree. Otherwise it tries each scrollable list in
        // turn and passes on the first one that can scroll the target into view.
        compose.onAllNodes(target).fetchSemanticsNodes().isNotEmpty() ||
            lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(target) }.isSuccess }
    }
    // A list that reloads can replace the node between finding and tapping it: then it is found
    // again. The tap is the node's click (a screen taller than the test's small one leaves some
    // buttons below its edge, where a touch would miss them).
    await {
        // When several nodes match, the first in tree order is the one tapped.
        val node = compose.onAllNodes(target).onFirst()
        // The scroll is best effort. Its failure is ignored, and only the click decides whether
        // the poll passes.
        runCatching { node.performScrollTo() }
        runCatching { node.performSemanticsAction(SemanticsActions.OnClick) }.isSuccess
    }
}

/** Taps the bottom bar's tab of [route], which the main routes show, and waits for its screen. */
fun AppRule.tab(route: String) {
    // Tab tags are "tab_" plus the route, so tab("profile") looks for "tab_profile" and then waits
    // for a route starting with "profile".
    await { compose.onAllNodesWithTag("tab_$route").fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithTag("tab_$route").performClick()
    awaitRoute(route)
}

/** Scrolls home to the card tagged [tag] (home's parts each come with their own load) and taps it. */
fun AppRule.tapOnHome(tag: String) {
    // Home can reload its part between the scroll and the tap: then both are done again.
    compose.waitUntil(30_000) {
        // Both actions share one runCatching, so a failure in either retries from the scroll, for
        // up to 30 s.
        runCatching { compose.onNodeWithTag("home").performScrollToNode(hasTestTag(tag)); compose.onNodeWithTag(tag).performClick() }.isSuccess
    }
}

/** The profile's settings (the profile tab, then its top bar's settings button), and their item [item] when given. */
fun AppRule.openSettings(item: String? = null) {
    tab("profile")
    // Retries the button with the "Settings" content description until the route starts with
    // "settings", because the profile can drop a first tap while it reloads.
    tapInto(hasContentDescription("Settings"), "settings")
    item?.let { tap(it) }
}

/** The system's back, as the user presses it once the screen has settled; waits until it has left the screen. */
fun AppRule.back() {
    // The entry is captured before the press. The wait then compares by identity, so it ends once
    // a different entry is on top.
    val entry = compose.activity.navController.currentBackStackEntry
    compose.waitForIdle()
    // The dispatcher is called on the UI thread, where the activity's back handling runs.
    compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
    await { compose.activity.navController.currentBackStackEntry !== entry }
}

/** The Relax tab's sleep stories, a product's file list (file_list/31/3/Relax/true). */
fun AppRule.openSleepStories() {
    tab("relax")
    tap("Sleep stories")
    awaitRoute("file_list")
    // Waiting for a known file title means the list has loaded, not only navigated, before callers
    // tap in it.
    awaitShown("The quiet harbour")
    compose.waitForIdle()
}

/** The bottom bar's mini player, once it shows the playing file, opens its player (a tap on it, not on its buttons). */
fun AppRule.openTheMiniPlayer() {
    await { compose.onAllNodesWithTag("mini_player").fetchSemanticsNodes().isNotEmpty() }
    // A semantics click goes to the mini player itself, whereas a touch at its center could land
    // on one of its buttons.
    compose.onNodeWithTag("mini_player").performSemanticsAction(SemanticsActions.OnClick)
    awaitRoute("audio_player")
}

/** Taps [text] until the app is at [route]: a screen that reloads as it starts (the profile) can drop a first tap. */
fun AppRule.tapInto(text: String, route: String) = tapInto(hasText(text), route)

/** Taps the node that [target] finds until the app is at [route]. */
fun AppRule.tapInto(target: SemanticsMatcher, route: String) = await {
    // A lambda, so the route is read afresh both before the tap and after it within one poll.
    val there = { compose.activity.navController.currentDestination?.route?.startsWith(route) == true }
    // Taps only when not yet at the route, so a tap that has already navigated is not repeated on
    // the new screen. A missing node just fails this poll.
    if (!there()) runCatching { compose.onAllNodes(target and hasClickAction()).onFirst().performClick() }
    there()
}
