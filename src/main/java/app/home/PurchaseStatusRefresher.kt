/*
 * Loads the purchase status, then either emits Idle or sends the user to the subscription offer
 * screen. If the status fetch throws, the run ends with nothing emitted.
 */
package app.home

import account.isSignedIn

import com.torvitor.android.ui.screen.home.HomeViewModel

import event.Idle
import event.Navigate
import event.NavigateOptions

import kotlinx.coroutines.flow.first

import navigation.Screen

import purchase.fetchPurchaseStatus

import subscription.hasActiveSubscription
import subscription.isOfferEligible

import w2.c0_2

/**
 * Loads the purchase status and shows the subscription offer once to eligible users.
 */
internal class PurchaseStatusRefresher(private val viewModel: HomeViewModel) {

    suspend fun run() {
        val viewModel = viewModel
        val status = runCatching { fetchPurchaseStatus(viewModel.billingRepository) }
            .getOrElse { return }
        // Signed-out users, active subscribers and ineligible statuses all get Idle.
        if (!isSignedIn(viewModel.session) || hasActiveSubscription(status) || !isOfferEligible(status)) {
            c0_2.k(viewModel).emit(Idle)
            return
        }
        if (viewModel.offerRepository.preferences.isOfferShown.first()) {
            c0_2.k(viewModel).emit(Idle)
            return
        }
        // The flag is saved before navigating, so any later run reads it as shown and emits Idle
        // instead.
        viewModel.offerRepository.preferences.setOfferShown(true)
        c0_2.k(viewModel).emit(Navigate(Screen.SUBSCRIPTION_OFFER, NavigateOptions(0)))
    }
}
