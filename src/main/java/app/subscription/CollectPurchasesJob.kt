package app.subscription

import app.ui.BillingEvent
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

/**
 * Every billing value is forwarded to uiState as a BillingEvent.
 */
internal suspend fun SubscriptionViewModel.collectPurchases() {
	billingController.purchases.collect { uiState.emit(BillingEvent(it)) }
}
