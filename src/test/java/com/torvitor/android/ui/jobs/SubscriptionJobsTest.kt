/*
 * Purchase tests for the unpaid demo user. Each test opens a paywall or an offer, sets the billing
 * client's test purchase, taps the buy button, and waits until the stub server marks the user as a
 * subscriber. The test purchase is set once the plan shows and before the buy tap. The server must
 * then record exactly that product. buyOffer holds this sequence for the three offer entry points.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.android.billingclient.api.BillingClient
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import com.torvitor.android.ui.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywall and the offers, bought by the signed-in (unpaid) demo user. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    private val app = AppRule(::signedInOnline)

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * Reads the server's record of the user; !! fails if the account is missing, and "active" is
     * the subscribed state.
     */
    private fun paid() = app.server.userOf("demo@example.com")!!["subscriber"] == "active"

    /**
     * The store product ids of the purchases the server holds for the account.
     */
    private fun bought() = app.server.purchasesOf("demo@example.com").map { it["store_product_id"] }

    /**
     * Scrolls first, since plans and buttons can sit below the fold.
     */
    private fun tap(text: String) = app.compose.onNodeWithText(text).performScrollTo().performClick()

    /** A plan picked (from home's premium banner) and bought in the store is verified by the server, which makes the user paid. */
    @Test
    fun aPlanBoughtIsVerifiedAndMakesTheUserPaid() {
        // The banner appears after home loads, so the test waits for its node before clicking it.
        app.await { app.compose.onAllNodesWithTag("premium_banner").fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithTag("premium_banner").performClick()
        app.awaitShown("Annual plan")
        tap("Annual plan")
        // Set after the plan is chosen and before the tap that starts the purchase.
        BillingClient.setTestPurchase("ds_a0365days")
        tap("Try for free")
        app.await { paid() }
        // Exactly one purchase is held, and it is the chosen product.
        assertEquals(listOf("ds_a0365days"), bought())
    }

    /** Home's special offer category. */
    @Test
    fun theSpecialOfferSellsThePromoProduct() = buyOffer("ds_promo_a0365days") { app.tapOnHome("category_8") }

    /** The annual promotion's link. */
    @Test
    fun thePromoOfferSellsTheAnnualPlan() = buyOffer("ds_a0365days") {
        app.awaitText("Hi, Demo", 30_000)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.deeplinks.example/?promo_annual"))
        // Handed to the deep-link repository on the UI thread, as an intent the activity received
        // would be.
        app.compose.runOnUiThread { app.compose.activity.viewModel.deepLinksRepository.handleIntent(link) }
    }

    /** The exclusive area, from the profile's "Exclusive content" row (HandleProfileActionJob: ProfileDestination.banner). */
    @Test
    fun theExclusiveOfferSellsTheExclusiveProduct() = buyOffer("ds_exclusive_a0365days") {
        app.tab("profile")
        app.tapInto("Exclusive content", "exclusive")
    }

    /** An offer, opened by [open], shows its product (each of them annual); bought, the server verifies it and the user is paid. */
    private fun buyOffer(product: String, open: () -> Unit) {
        // The offer's screen opens before the purchase is set, so the buy tap finds its plan.
        open()
        app.awaitShown("Annual plan")
        BillingClient.setTestPurchase(product)
        tap("See the offer")
        app.await { paid() }
        assertEquals(listOf(product), bought())
    }
}
