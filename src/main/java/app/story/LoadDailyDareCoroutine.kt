package app.story

import app.data.ResultCode
import app.ui.util2.collectSuspending
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LoadDailyDareCoroutine(
    private val viewModel: SuccessStoryViewModel
) {
    /**
     * A failed collection is swallowed and leaves dailyDareFile unchanged; findLast keeps the last
     * Daily entry, or null when none exists.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.filesRepository.collectSuspending()
        }.onSuccess { files ->
            viewModel.uiState.update { state ->
                state.copy(
                    dailyDareFile = files.findLast { s -> s.type == ResultCode.Daily }
                )
            }
        }
    }
}
