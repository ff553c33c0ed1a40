package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 23: the paywall and the offers, bought by the signed-in (unpaid) demo user. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private val app = AppRule(::signedInOnline)

    @get:Rule
    val rules: TestRule = app.rules

    private fun paid() = app.server.userOf("demo@example.com")!!["subscriber"] == "active"

    private fun bought() = app.server.purchasesOf("demo@example.com").map { it["store_product_id"] }

    private fun tap(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    /** A plan picked and bought in the store is verified by the server, which makes the user paid. */
    @Test
    fun aPlanBoughtIsVerifiedAndMakesTheUserPaid() {
        app.open("subscription/true")
        app.awaitShown("Annual plan")
        tap("Annual plan")
        BillingClient.setTestPurchase("ds_a0365days")
        tap("Try for free")
        app.await { paid() }
        assertEquals(listOf("ds_a0365days"), bought())
    }

    @Test
    fun theSpecialOfferSellsThePromoProduct() = buyOffer("special_offer", "ds_promo_a0365days")

    @Test
    fun thePromoOfferSellsTheAnnualPlan() = buyOffer("promo_offer/promo_annual", "ds_a0365days")

    @Test
    fun theExclusiveOfferSellsTheExclusiveProduct() = buyOffer("exclusive", "ds_exclusive_a0365days")

    /** An offer shows its product (each of them annual); bought, the server verifies it and the user is paid. */
    private fun buyOffer(route: String, product: String) {
        app.open(route)
        app.awaitShown("Annual plan")
        BillingClient.setTestPurchase(product)
        tap("See the offer")
        app.await { paid() }
        assertEquals(listOf(product), bought())
    }
}
