/*
 * Fetches the month's progresses for the timestamp from the view model's repository and writes
 * them into its UI state, or null when the fetch throws.
 */
package app.trackprogress.monthly

import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import kotlinx.coroutines.flow.update

class FetchMonthProgressJob(
    val viewModel: MonthlyProgressViewModel,
    val timestamp: Long
) {
    suspend fun run() {
        val result = runCatching {
            viewModel.repository.getProgressesOfMonth(timestamp)
        }

        if (result.isSuccess) {
            viewModel.uiState.update { current ->
                current.copy(
                    progressesOfMonth = result.getOrThrow()
                )
            }
        }

        // A Result is either success or failure, so exactly one of the two updates runs.
        if (result.exceptionOrNull() != null) {
            viewModel.uiState.update { current ->
                current.copy(
                    progressesOfMonth = null
                )
            }
        }
    }
}
