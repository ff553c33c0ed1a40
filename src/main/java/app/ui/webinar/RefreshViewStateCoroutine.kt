/*
 * Re-reads the subscription and stores isSubscribed in the view state; any failure leaves the
 * state unchanged and emits an error event built from the throwable.
 */
package app.ui.webinar

import app.errors.toMessage
import app.ui.color.ErrorState
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import kotlinx.coroutines.flow.update

suspend fun WebinarListViewModel.refreshViewState() {
    runCatching {
        // The lookup runs inside update, which reruns its lambda if the state changes
        // concurrently.
        viewState.update { current ->
            val subscription = loadSubscription(fileRepository)
            val isSubscribed = hasActiveSubscription(subscription)
            current.copy(isSubscribed = isSubscribed)
        }
    }.onFailure { throwable ->
        uiEvents.emit(ErrorState(throwable.toMessage()))
    }
}
