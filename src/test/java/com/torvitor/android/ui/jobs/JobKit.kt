package com.torvitor.android.ui.jobs

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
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
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    condition()
}

/** Waits until [text] shows, the clock running. */
fun AppRule.awaitShown(text: String) = await { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Waits until the app's current route starts with [prefix]. */
fun AppRule.awaitRoute(prefix: String) = await { compose.activity.navController.currentDestination?.route?.startsWith(prefix) == true }

/** A returning, signed-in user on a working network: Robolectric's default network is not validated, which the app takes for offline. */
suspend fun signedInOnline(context: android.content.Context) {
    online(context)
    com.torvitor.android.ui.signedIn(context)
}

/** A working network (see [signedInOnline]). */
fun online(context: android.content.Context) {
    val manager = context.getSystemService(android.net.ConnectivityManager::class.java)!!
    val validated = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(validated).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, validated)
}

/** The signed-in user buys [plan]: the billing stand-in reports it and the server verifies it, as the app's purchase does. */
internal fun buy(plan: String) = runBlocking {
    val context = ApplicationProvider.getApplicationContext<Application>()
    val purchase = BillingClient.setTestPurchase(plan)!!
    val preferences = app.settings.store.UserPreferences(with(DataStoreModule) { context.dataStore })
    val client = app.rest.RestClient(BaseUrlHolder(), app.data.LanguageTagHolder(), preferences)
    PurchasesRepository(SubscriptionApi(client)).verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId!!, purchase.signature)
}
