/*
 * Refreshes the file list from the server without retry, keeps only files of type Daily and stores
 * them as dareFiles in the view model's UI state.
 */
package app.recent

import app.data.ResultCode
import com.torvitor.android.ui.screen.brinonex.recent.RecentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DailyFilesLoader(private val model: RecentViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception is swallowed here, so a failed refresh leaves the previous dareFiles
        // unchanged.
        runCatching {
            model.filesRepository.refreshFilesFromServer(canRetry = false)
                .filter { it.type == ResultCode.Daily }
        }.onSuccess { files ->
            model.uiState.update { screenState ->
                screenState.copy(dareFiles = files)
            }
        }
    }
}
