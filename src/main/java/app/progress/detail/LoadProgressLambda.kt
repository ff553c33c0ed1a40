/*
 * Deletes one UserProgress through the repository and reports the outcome through the view model's
 * state and events. Success clears userProgress, marks the screen tertiary and launches
 * ClearProgressLambda in viewModelScope; failure keeps userProgress, marks it primary and sends an
 * ErrorState.
 */
package app.progress.detail

import androidx.lifecycle.viewModelScope
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.errors.toMessage
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadProgressLambda(
    val viewModel: ProgressDetailViewModel,
    val progress: UserProgress
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // The screen state is set before the delete, so the delete runs with it already changed; a
            // throw from either step lands in onFailure.
            viewModel.state.update { it.copy(screenState = ColorStateVariant.secondary) }
            viewModel.repository.delete(progress)
        }.onSuccess {
            viewModel.state.update {
                it.copy(screenState = ColorStateVariant.tertiary, userProgress = null)
            }
            // Launched as a new coroutine rather than called, so this invoke returns without
            // waiting for the navigation event to be sent.
            viewModel.viewModelScope.launch(block = ClearProgressLambda(viewModel))
        }.onFailure {
            viewModel.state.update { it.copy(screenState = ColorStateVariant.primary) }
            viewModel.events.send(ErrorState(it.toMessage()))
        }
    }
}
