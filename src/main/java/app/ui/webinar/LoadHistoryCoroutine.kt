/*
 * Fetches webinar history into the view state's history field; on failure the state is left
 * unchanged and a LoadHistoryFailure error event is emitted.
 */
package app.ui.webinar

import app.errors.LoadHistoryFailure
import app.ui.color.ErrorState
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import kotlinx.coroutines.flow.update

suspend fun WebinarListViewModel.loadHistory() {
    runCatching {
        viewState.update { current ->
            val response = contentRemoteSource.fetchWebinarHistories()
            current.copy(history = response.data)
        }
    }.onFailure {
        uiEvents.emit(ErrorState(LoadHistoryFailure()))
    }
}
