/*
 * Checks the special, promo and exclusive offer view models over the Paywalls fixture. Each test
 * builds one view model and waits with awaitPaywall until it shows a subscription, then checks the
 * store product id it offers. The buying tests call BillingClient.setTestPurchase with that id and
 * send the view model's event carrying the fixture activity. They then wait for status tertiary,
 * and check the purchases the server recorded for the demo user and paywalls.paid(). The events
 * are ActivityRequest, ActivityWrapper and ActivityHolder. The exclusive test sets no purchase and
 * expects nothing to be bought.
 */
package com.torvitor.android.ui.screen.subscription

import androidx.lifecycle.SavedStateHandle
import app.analytics.Backend
import app.request.ActivityRequest
import app.ui.color.ColorStateVariant
import app.ui.screens.ActivityWrapper
import app.upgrade.ActivityHolder
import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.screen.subscription.exclusive.ExclusiveViewModel
import com.torvitor.android.ui.screen.subscription.promooffer.PromoOfferViewModel
import com.torvitor.android.ui.screen.subscription.specialoffer.SpecialOfferViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The special, promo and exclusive offers: which product each sells, and buying it. */
@RunWith(RobolectricTestRunner::class)
class OfferViewModelsTest {
    private lateinit var paywalls: Paywalls

    @Before
    fun setUp() {
        paywalls = Paywalls()
    }

    @After
    fun tearDown() = paywalls.stop()

    /**
     * The store_product_id of every purchase the server holds for the demo user, in the server's
     * order.
     */
    private fun serverPurchases() = paywalls.backend.server.purchasesOf(Backend.DEMO).map { it["store_product_id"] }

    @Test
    fun theSpecialOfferSellsThePromoProduct() = runBlocking {
        // Only the special offer also takes the language source, and it loads without an explicit
        // call.
        val viewModel = SpecialOfferViewModel(paywalls.language, paywalls.billing, paywalls.userCache, paywalls.tracker, paywalls.purchases)
        awaitPaywall { viewModel.screenState.value.subscription != null }
        assertEquals("ds_promo_a0365days", viewModel.screenState.value.subscription!!.product.id)
        // The annual price is checked as the formatted string "$59.99".
        assertEquals("$59.99", viewModel.screenState.value.subscription!!.annualPrice)

        BillingClient.setTestPurchase("ds_promo_a0365days")
        viewModel.screenState.value.onScreenEvent(ActivityRequest(paywalls.activity))

        // The purchase counts as done once status is tertiary; the server must then hold only that
        // product and the user must be paid.
        awaitPaywall { viewModel.status.value === ColorStateVariant.tertiary }
        assertEquals(listOf("ds_promo_a0365days"), serverPurchases())
        assertTrue(paywalls.paid())
    }

    @Test
    fun thePromoOfferSellsTheAnnualPlanForPromoAnnual() = runBlocking {
        val viewModel = PromoOfferViewModel(paywalls.billing, paywalls.userCache, paywalls.tracker, paywalls.purchases,
            SavedStateHandle(mapOf<String, Any>("subscription_type" to "promo_annual")))
        // This view model loads only when loadOffer is called, unlike the other two.
        viewModel.loadOffer()
        awaitPaywall { viewModel.screenState.value.subscription != null }
        assertEquals("ds_a0365days", viewModel.screenState.value.subscription!!.product.id)

        BillingClient.setTestPurchase("ds_a0365days")
        viewModel.screenState.value.onScreenEvent(ActivityWrapper(paywalls.activity))

        awaitPaywall { viewModel.status.value === ColorStateVariant.tertiary }
        assertEquals(listOf("ds_a0365days"), serverPurchases())
        assertTrue(paywalls.paid())
    }

    @Test
    fun thePromoOfferSellsTheMonthlyPlanForAnyOtherType() = runBlocking {
        val viewModel = PromoOfferViewModel(paywalls.billing, paywalls.userCache, paywalls.tracker, paywalls.purchases,
            SavedStateHandle(mapOf<String, Any>("subscription_type" to "promo_monthly")))
        viewModel.loadOffer()
        awaitPaywall { viewModel.screenState.value.subscription != null }
        assertEquals("ds_m0030days", viewModel.screenState.value.subscription!!.product.id)
    }

    @Test
    fun theExclusiveOfferSellsTheExclusiveProductAndWithNothingBoughtTheUserStaysUnpaid() = runBlocking {
        val viewModel = ExclusiveViewModel(paywalls.billing, paywalls.userCache, paywalls.tracker, paywalls.purchases)
        awaitPaywall { viewModel.eventState.value.subscription != null }
        assertEquals("ds_exclusive_a0365days", viewModel.eventState.value.subscription!!.product.id)

        // No test purchase is set here. The event moves the status to secondary before the call
        // returns, and it later returns to primary with nothing bought.
        viewModel.eventState.value.onEvent(ActivityHolder(paywalls.activity))
        assertTrue(viewModel.state.value === ColorStateVariant.secondary)

        awaitPaywall { viewModel.state.value === ColorStateVariant.primary }
        assertTrue(serverPurchases().isEmpty())
        assertFalse(paywalls.paid())
    }
}
