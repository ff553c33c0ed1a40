/*
 * Loads the progress entry for the view model's timestamp and mirrors each phase in the shared
 * state flow: secondary with no progress while waiting, tertiary with the result, primary on
 * failure. A failure also sends an ErrorState built from the exception to the events channel.
 */
package app.progress.detail

import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.errors.toMessage
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class FetchProgressLambda(
    val viewModel: ProgressDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            viewModel.state.update {
                it.copy(
                    screenState = ColorStateVariant.secondary,
                    userProgress = null
                )
            }
            // Asks for the progress of the timestamp's day; any exception, including from update,
            // becomes an error event.
            viewModel.repository.getProgress(viewModel.timestamp)
        }.onSuccess { data ->
            viewModel.state.update {
                it.copy(screenState = ColorStateVariant.tertiary, userProgress = data)
            }
        }.onFailure {
            viewModel.state.update {
                it.copy(screenState = ColorStateVariant.primary)
            }
            // Sent after the state update, so the primary state is already set when the error
            // event arrives.
            viewModel.events.send(element = ErrorState(it.toMessage()))
        }
    }
}
