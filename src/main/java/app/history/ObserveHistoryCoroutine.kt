/*
 * Suspends while collecting media controller actions into a handler bound to this view model.
 */
package app.history

import app.playback.ViewModelActionHandler
import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.observeHistoryCoroutine() {
    mediaController.actions.collect(ViewModelActionHandler(this))
}
