package app.subscription

import app.ui.SignalEvent
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

/**
 * Pushes SignalEvent into the events; suspends until the emission is accepted.
 */
internal suspend fun SubscriptionViewModel.emitSignalEvent() {
	events.emit(SignalEvent)
}
