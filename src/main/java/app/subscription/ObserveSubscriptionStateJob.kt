package app.subscription

import app.ui.PurchaseStatus
import billing.isSubscribed
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs after a purchase was handled: when it was verified and the user the backend now returns is
 * paid, the paywall is done (SignalEvent); otherwise the error message is shown and the plans are
 * loaded again.
 */
internal class ObserveSubscriptionStateJob(private val viewModel: SubscriptionViewModel, continuation: Continuation<*>?) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val purchased = viewModel.purchaseStatus.value == PurchaseStatus.PURCHASED
		if (purchased && isSubscribed(viewModel.userCacheController.refreshUser(false))) {
			viewModel.emitSignalEvent()
		} else {
			viewModel.showMessage()
			viewModel.loadPlans()
		}
	}
}
