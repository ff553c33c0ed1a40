/*
 * Reports an error by setting the screen state to primary and then emitting the throwable,
 * converted to a message, as an ErrorState on the view model's events.
 */
package app.profile

import app.ui.color.ColorStateVariant
import app.ui.color.ErrorState
import app.errors.toMessage
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EmitErrorJob(private val viewModel: ProfileViewModel, private val error: Throwable) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        // The state is changed before the emit, so it is already primary when the ErrorState is
        // sent.
        viewModel.uiState.update { state ->
            state.copy(screenState = ColorStateVariant.primary)
        }
        viewModel.events.emit(ErrorState(error.toMessage()))
    }
}
