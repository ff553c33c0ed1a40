/*
 * Returns the screen to the primary state, then emits an error event with a message built from the
 * error, which may be null.
 */
package auth

import errors.toErrorMessage
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog as ErrorState
import com.torvitor.android.ui.screen.auth.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.showErrorCoroutine(
    error: Throwable?
) {
    uiStateFlow.update {
        it.withScreenState(ColorStateVariant.primary)
    }
    eventFlow.emit(ErrorState(error.toErrorMessage()))
}
