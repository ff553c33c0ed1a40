/*
 * Prepares stored state in AppRule's setup, before launch, and checks what the main view model
 * does with it at start. played writes a play count, so that one more play in the test is the 5th
 * (4 stored) or the 15th (14 stored). The subscription test also leaves a store purchase for the
 * start's sync to find. Results are read from the view model's uiState, the nav controller and the
 * test server's records.
 */
package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.settings.DataStoreModule
import app.settings.store.UserPreferences
import com.android.billingclient.api.BillingClient
import com.torvitor.android.ui.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored play count of a user who has played [plays] files before this start. */
private suspend fun played(context: android.content.Context, plays: Int) =
    UserPreferences(with(DataStoreModule) { context.dataStore }).setCount(plays)

/** The main view model's purchase sync at the start (a store purchase the user already has) and its subscription check at the 5th play. */
@RunWith(RobolectricTestRunner::class)
class MainSubscriptionJobsTest {
    // Sign-in and network first, then the count of 4, then the store purchase. Unlike buy, nothing
    // is verified here, so the server records checked below come from the app's own sync.
    private val app = AppRule { signedInOnline(it); played(it, 4); BillingClient.setTestPurchase("ds_m0030days") }

    @get:Rule
    val rules: TestRule = app.rules

    /** The start's sync acknowledges the store's purchase, the server verifies it, and the app takes the user for paid. */
    @Test
    fun theStartVerifiesTheStorePurchaseAndTheUserIsPaid() {
        // Waiting for hasSubscription means the sync has finished before the server's records are
        // read.
        app.await { app.compose.activity.viewModel.uiState.value.hasSubscription }
        assertEquals("active", app.server.userOf("demo@example.com")!!["subscriber"])
        assertEquals(listOf("ds_m0030days"), app.server.purchasesOf("demo@example.com").map { it["store_product_id"] })
    }

    /** The 5th play (4 before this start): the check finds the user's active subscription and opens the paywall (the check's route as joined). */
    @Test
    fun theFifthPlayOfAPaidUserRunsTheSubscriptionCheck() {
        app.await { app.compose.activity.viewModel.uiState.value.hasSubscription }
        app.tapOnHome("dare_1014")
        app.tap("Play")
        // The trailing slash requires a route with arguments after "subscription", not the bare
        // route.
        app.awaitRoute("subscription/")
    }
}

/** The premium dialog a signed-out user is shown at the 3rd and 15th file played. */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogJobsTest {
    /**
     * No sign-in, so the user is signed out. The count of 14 makes the test's play the 15th.
     */
    private val app = AppRule { played(it, 14) }

    @get:Rule
    val rules: TestRule = app.rules

    /** The 15th play (14 before this start) shows the dialog; its Subscribe closes it and opens the paywall. */
    @Test
    fun theFifteenthPlaySignedOutShowsThePremiumDialogWhichOpensThePaywall() {
        app.awaitText("Choose the topics you are interested in")
        // Onboarding shows the topic choice first, and its clickable Skip must be tapped before
        // home is reachable.
        app.compose.onNode(hasText("Skip") and hasClickAction()).performClick()
        app.tapOnHome("dare_1014")
        app.tap("Play")
        app.awaitShown("Subscribe to unlock every session and course")
        app.compose.onNodeWithText("Subscribe").performClick()
        app.awaitRoute("subscription/")
        // The paywall opened from the dialog is pushed with isModal false.
        assertEquals(false, app.compose.activity.navController.currentBackStackEntry?.arguments?.getBoolean("isModal"))
        // The dialog's flag is cleared once Subscribe has been tapped.
        assertEquals(false, app.compose.activity.viewModel.uiState.value.shouldShowPremiumDialog)
    }
}
