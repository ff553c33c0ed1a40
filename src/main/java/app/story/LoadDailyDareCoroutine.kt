/*
 * Loads the repository's files and puts the last daily-type file into the UI state; a failed load
 * leaves the state untouched.
 */
package app.story

import app.data.ResultCode
import app.ui.util2.collectSuspending
import com.torvitor.android.ui.screen.story.SuccessStoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

class LoadDailyDareCoroutine(
    private val viewModel: SuccessStoryViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The shape the view model launches it with; the continuation is not used. */
    constructor(viewModel: SuccessStoryViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // findLast keeps the final daily match: for files A(daily), B, C(daily) it stores C; with
        // no daily file it stores null.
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
