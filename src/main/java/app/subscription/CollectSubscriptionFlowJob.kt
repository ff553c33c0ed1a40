package app.subscription

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest values of the subscription flow.
 */
internal suspend fun SubscriptionViewModel.collectSubscriptionFlow() {
	// The collector body is empty, so values are consumed without effect.
	remoteConfigRepository.subscriptionFlow.collectLatest {
	}
}
