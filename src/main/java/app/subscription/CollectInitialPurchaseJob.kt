package app.subscription

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects initial purchases from the billing controller.
 */
internal suspend fun SubscriptionViewModel.collectInitialPurchase() {
	// Each initial purchase goes through the same verification path as a new purchase.
	billingController.initialPurchase.collect(PurchaseCollector(this@collectInitialPurchase))
}

/** Runs [collectInitialPurchase] for the view model's scope. */
internal class CollectInitialPurchaseJob(private val viewModel: SubscriptionViewModel, continuation: Continuation<*>?) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = viewModel.collectInitialPurchase()
}
