/*
 * Emits an IndexedColorState holding the error_400 string resource to the view model's events.
 */
package app.subscription

import app.ui.color.IndexedColorState
import com.torvitor.android.R
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

internal suspend fun SubscriptionViewModel.showMessage() {
	events.emit(IndexedColorState(R.string.error_400))
}
