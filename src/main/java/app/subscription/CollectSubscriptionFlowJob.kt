package app.subscription

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects the latest values of the subscription flow.
 */
internal suspend fun SubscriptionViewModel.collectSubscriptionFlow() {
	// Each paywall variant Remote Config names sets whether the testimonials are shown.
	@Suppress("UNCHECKED_CAST")
	remoteConfigRepository.configStore.collectLatest(TestimonialsLoadAction(this, null) as suspend (Any?) -> Unit)
}

/** Runs [collectSubscriptionFlow] for the view model's scope. */
internal class CollectSubscriptionFlowJob(private val viewModel: SubscriptionViewModel, continuation: Continuation<*>?) :
	suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = viewModel.collectSubscriptionFlow()
}
