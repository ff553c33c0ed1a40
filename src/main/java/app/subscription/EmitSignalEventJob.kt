package app.subscription

import app.ui.SignalEvent
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

/**
 * Pushes SignalEvent into uiState; suspends until the emission is accepted.
 */
internal suspend fun SubscriptionViewModel.emitSignalEvent() {
	uiState.emit(SignalEvent)
}
