/*
 * Emits an ErrorDialog event with a fixed integer argument on the view model's events.
 */
package app.subscription

import app.ui.color.IndexedColorState as ErrorDialog
import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel

suspend fun SubscriptionViewModel.showErrorDialog() {
    events.emit(ErrorDialog(2131887055))
}
