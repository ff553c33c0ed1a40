package app.subscription

import app.ui.BillingEvent
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Every billing value is forwarded to the events as a BillingEvent.
 */
internal suspend fun SubscriptionViewModel.collectPurchases() {
	billingController.purchases.collect { events.emit(BillingEvent(it)) }
}

/** Runs [collectPurchases] for the view model's scope. */
internal class CollectPurchasesJob(private val viewModel: SubscriptionViewModel, continuation: Continuation<*>?) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = viewModel.collectPurchases()
}
