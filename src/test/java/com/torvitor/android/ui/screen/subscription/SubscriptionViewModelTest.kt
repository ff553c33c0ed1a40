/*
 * Drives `SubscriptionViewModel` over a fresh `Paywalls` per test. The tests check the plan list,
 * the remote-config switch to reviews, and three purchase outcomes: nothing bought, bought and
 * verified, and refused by the server. Each test builds the view model only once a product is
 * selected. It then starts an `UNDISPATCHED` collector on `events` before firing the
 * `ActivityEvent`, and pumps the looper until that collector completes. Outcomes are checked on
 * both sides: the view model's `purchaseStatus` and the purchases the stub server holds for the
 * demo user.
 */
package com.torvitor.android.ui.screen.subscription

import androidx.lifecycle.SavedStateHandle
import app.analytics.Backend
import app.analytics.RemoteConfigSetup
import app.network.NetworkObserver
import app.subscription.ActivityEvent
import app.ui.BillingEvent
import app.ui.PurchaseStatus
import app.ui.SignalEvent
import app.ui.color.IndexedColorState
import com.android.billingclient.api.BillingClient
import com.torvitor.android.R
import data.PaywallType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private lateinit var paywalls: Paywalls

    @Before
    fun setUp() {
        paywalls = Paywalls()
    }

    @After
    fun tearDown() = paywalls.stop()

    /**
     * The view model opens as a modal paywall. Waiting for a selected product means the plans have
     * loaded, so every test starts from a ready screen.
     */
    private suspend fun viewModel(remoteConfig: RemoteConfigSetup = RemoteConfigSetup()) = SubscriptionViewModel(
        SavedStateHandle(mapOf<String, Any>("isModal" to true)), paywalls.language, paywalls.billing, paywalls.userCache,
        paywalls.tracker, paywalls.purchases, remoteConfig, NetworkObserver(paywalls.context),
    ).also { viewModel -> awaitPaywall { viewModel.uiState.value.selectedProduct != null } }

    @Test
    fun thePlansAreTheBackendsMonthlyAndAnnualProductsWithTheStoresPrices() = runBlocking {
        val viewModel = viewModel()

        val plans = viewModel.uiState.value.productStatesHorizontal
        // The backend's order is kept: monthly first, then annual.
        assertEquals(listOf("ds_m0030days", "ds_a0365days"), plans.map { it.product.id })
        assertEquals(listOf("Monthly plan", "Annual plan"), plans.map { it.productName })
        // Each plan at the price of its own period, and that price a month.
        assertEquals(listOf("$9.99", "$59.99"), plans.map { it.annualPrice })
        // The annual price is spread over twelve months: 59.99 / 12 = 4.999…, shown as $5.00. The
        // monthly plan's own price already is a month's.
        assertEquals(listOf("$9.99", "$5.00"), plans.map { it.monthlyPrice })
        // Both plans go to the horizontal list, leaving the vertical one empty.
        assertTrue(viewModel.uiState.value.productStatesVertical.isEmpty())
        // The first plan is selected by default; clicking another plan's state moves the selection
        // to it.
        assertEquals(plans[0].product, viewModel.uiState.value.selectedProduct)
        plans[1].onClick(null)
        assertEquals(plans[1].product, viewModel.uiState.value.selectedProduct)
    }

    @Test
    fun theTestimonialsVariantOfRemoteConfigShowsTheReviews() = runBlocking {
        val remoteConfig = RemoteConfigSetup()
        // Waits until the stored config settles on `Subscription`, so the view model starts
        // without reviews before the change below.
        awaitPaywall { remoteConfig.configStore.value == PaywallType.Subscription }
        val viewModel = viewModel(remoteConfig)
        assertFalse(viewModel.uiState.value.showReviews)

        // The change goes through `configScope` while the view model is already running; the next
        // wait checks that it is picked up live.
        remoteConfig.configScope.value = PaywallType.Testimonials

        awaitPaywall { viewModel.uiState.value.showReviews }
    }

    @Test
    fun withNothingBoughtThePurchaseEndsCancelledAndTheUserStaysUnpaid() = runBlocking {
        val viewModel = viewModel()
        // `UNDISPATCHED` runs the collector up to its first suspension right away, so it is
        // subscribed before the handler fires. With a default start it could miss the event.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }

        // No test purchase is set, so the store ends the flow with `USER_CANCELED`.
        viewModel.uiState.value.eventHandler(ActivityEvent(paywalls.activity))

        awaitPaywall { event.isCompleted }
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, (event.await() as BillingEvent).result.responseCode)
        // A cancelled flow leaves the status null rather than `FAILED`.
        assertNull(viewModel.purchaseStatus.value)
        assertTrue(paywalls.backend.server.purchasesOf(Backend.DEMO).isEmpty())
        assertFalse(paywalls.paid())
    }

    @Test
    fun aBoughtPlanIsAcknowledgedVerifiedAndMakesTheUserPaid() = runBlocking {
        // The returned purchase is the one the store will report; its token is matched against the
        // server's record below.
        val bought = BillingClient.setTestPurchase("ds_m0030days")!!
        val viewModel = viewModel()
        // Waits for `SignalEvent` by identity, skipping any events sent before it.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first { it === SignalEvent } }

        viewModel.uiState.value.eventHandler(ActivityEvent(paywalls.activity))

        awaitPaywall { signal.isCompleted }
        assertEquals(PurchaseStatus.PURCHASED, viewModel.purchaseStatus.value)
        // `single()` also proves the server recorded exactly one purchase, keyed to the store's
        // token.
        assertEquals(bought.purchaseToken, paywalls.backend.server.purchasesOf(Backend.DEMO).single()["google_token"])
        assertTrue(paywalls.billing.queryPurchases().single().isAcknowledged)
        assertTrue(paywalls.paid())
    }

    @Test
    fun aPurchaseTheServerRefusesFailsAndShowsTheError() = runBlocking {
        val bought = BillingClient.setTestPurchase("ds_m0030days")!!
        // The server already holds this token before the flow verifies it again. The test expects
        // that refusal to surface as `error_400` and a `FAILED` status.
        paywalls.purchases.verifyPurchase("ds_m0030days", bought.purchaseToken, bought.orderId!!, bought.signature)
        val viewModel = viewModel()
        val message = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first { it is IndexedColorState } }

        viewModel.uiState.value.eventHandler(ActivityEvent(paywalls.activity))

        awaitPaywall { message.isCompleted }
        assertEquals(R.string.error_400, (message.await() as IndexedColorState).index)
        assertEquals(PurchaseStatus.FAILED, viewModel.purchaseStatus.value)
        // The refused verification added no second record.
        assertEquals(1, paywalls.backend.server.purchasesOf(Backend.DEMO).size)
    }
}
