/*
 * Loads the current week's progress list from the repository into the view model's UI state, and
 * sets it to null whenever the load throws.
 */
package app.weeklyprogress

import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Calendar

class WeeklyListLoader(private val viewModel: WeeklyProgressViewModel) : suspend (CoroutineScope) -> Unit {
    /** The shape the lifecycle handler launches it in; the continuation is not used. */
    constructor(viewModel: WeeklyProgressViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            val currentTime = Calendar.getInstance(viewModel.locale).timeInMillis
            // Calendar millis are divided by 1000 into whole seconds, so 1_700_000_000_999 becomes
            // 1_700_000_000; the repository receives seconds.
            viewModel.progressRepository.getWeekProgresses(currentTime / 1000)
        }.onSuccess { progressList ->
            viewModel.uiState.update {
                it.copy(progressesOfWeek = progressList)
            }
        }.onFailure {
            viewModel.uiState.update { it.copy(progressesOfWeek = null) }
        }
    }
}
