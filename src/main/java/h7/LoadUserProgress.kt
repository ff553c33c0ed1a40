/*
 * Fetches the stored progress for the view model's day and, when one exists, copies its anxiety
 * value into the state's score.
 */
package h7

import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import kotlinx.coroutines.flow.update

suspend fun loadUserProgress(viewModel: RateDayScoreViewModel) {
    val progress: UserProgress? = viewModel.repository.getProgress(viewModel.dayId.toLong())
    if (progress != null) {
        viewModel.state.update { it.copy(score = progress.anxiety) }
    }
}
