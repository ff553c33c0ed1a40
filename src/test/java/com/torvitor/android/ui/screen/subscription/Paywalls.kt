/*
 * Builds, for each test, one signed-in user's view of the subscription stack over the stub
 * backend. The repositories, billing controller and tracker share the backend's preferences and
 * HTTP client. The user cache is built from the session that `signIn` returns, so every later call
 * runs as that user. `paid()` reads the subscription straight from the backend through a forced
 * user refresh, not from any view model state. The test purchase is cleared on construction and
 * again in `stop()`, so a purchase set in one test does not reach the next, and `stop()` must run
 * after each test.
 */
package com.torvitor.android.ui.screen.subscription

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.SubscriptionApi
import app.api.UserService
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import billing.BillingController
import com.android.billingclient.api.BillingClient
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import subscription.hasActiveSubscription

/** The signed-in demo user and what the paywall view models take, over the stub server and the billing stand-in. */
class Paywalls() {
    val backend = Backend()
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val storage = DataStorageRepo(backend.preferences)
    val language = DataStorageReader(backend.preferences)
    val billing = BillingController(context)
    val purchases = PurchasesRepository(SubscriptionApi(backend.client))
    val tracker = AnalyticsTracker2(context, ForceLoginController(storage))
    /**
     * `signIn` suspends and a property initialiser cannot, so `runBlocking` holds construction
     * until the session exists; the `FileRepository` needs that session.
     */
    val userCache = runBlocking { FileRepository(UserSessionHandler(UserService(backend.client)), storage, backend.signIn()) }
    /**
     * `setup()` takes the activity through create, start and resume, so it can be handed to the
     * billing flow as a live `ActivityEvent` target.
     */
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        BillingClient.setTestPurchase(null)
    }

    /** Whether the backend, asked afresh, says the user is paid. */
    fun paid() = runBlocking { hasActiveSubscription(userCache.refreshUser(true)!!) }

    /**
     * Clears the purchase first, then releases billing, and shuts the backend last.
     */
    fun stop() {
        BillingClient.setTestPurchase(null)
        billing.release()
        backend.stop()
    }
}

/**
 * Runs the main looper (viewModelScope) until [done] holds, for at most twenty seconds, moving its
 * clock on as it goes: the purchase path waits a second before it reloads the user.
 */
suspend fun awaitPaywall(done: () -> Boolean) = withTimeout(20000) {
    // `idleFor` moves the looper's fake clock on by 100 ms per pass, so the one-second wait before
    // the user reload fires after about ten passes; plain `idle()` would never reach it. The real
    // 10 ms delay gives the stub server and billing threads time between passes.
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        delay(10)
    }
}
