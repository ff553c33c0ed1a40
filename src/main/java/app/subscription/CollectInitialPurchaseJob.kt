package app.subscription

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

/**
 * Collects initial purchases from the billing controller.
 */
internal suspend fun SubscriptionViewModel.collectInitialPurchase() {
	// Each initial purchase goes through the same verification path as a new purchase.
	billingController.initialPurchase.collect(PurchaseCollector(this@collectInitialPurchase))
}
