/*
 * Validates the support form and, only when every field passes, sends the request. Validation
 * results are written into the state first, so the form can show them, and then read back to
 * decide whether to submit. The outcome is reported through the view model's lifecycle flow.
 */
package app.support

import com.torvitor.android.R
import com.torvitor.android.ui.screen.support.SupportViewModel
import util.isValid
import util.checkNotEmpty
import errors.toErrorMessage as errorMessage
import app.compose.FieldState
import kotlinx.coroutines.flow.update
import app.ui.color.ColorStateVariant
import app.ui.color.DefaultColorState
import app.ui.color.ErrorState
import validation.ValidationError
import validation.ValidationOk

/** Validates the form and submits the support request when every field is valid. */
internal suspend fun sendSupport(viewModel: SupportViewModel) {
    // Each field is rebuilt with its validation result in one atomic state change.
    viewModel._state.update { current ->
        val user = current.user
        val name = user.name.value
        // Fewer than two characters fails: "A" gets the first-name error, and "Al" passes.
        val nameValidation = if (name.length < 2) {
            ValidationError(R.string.error_first_name)
        } else {
            ValidationOk
        }

        val email = user.email.value
        val emailValidation = email.checkNotEmpty()

        val message = user.message.value
        val messageValidation = if (message.length < 2) {
            ValidationError(R.string.error_message)
        } else {
            ValidationOk
        }

        current.copy(
            user = user.copy(
                name = FieldState.create(name, nameValidation),
                email = FieldState.create(email, emailValidation),
                message = FieldState.create(message, messageValidation),
            ),
        )
    }

    // This reads the state written just above, so the check sees the new validation results.
    val user = viewModel._state.value.user
    val isValid =
        user.message.validation.isValid &&
            user.name.validation.isValid &&
            user.email.validation.isValid

    if (!isValid) return

    // An exception from formatting, building the subject or the repository call is caught here and
    // handled in onFailure.
    val result = runCatching {
        // The screen is set to secondary for the duration of the request and replaced by tertiary
        // or primary below.
        viewModel._state.update { current -> current.copy(screenState = ColorStateVariant.secondary) }

        val currentUser = viewModel._state.value.user
        // Subscribed users get the paid template and others the free one; the user's name is
        // passed as its format argument.
        val messageType = if (currentUser.isSubscribed) {
            R.string.email_request_paid
        } else {
            R.string.email_request_free
        }

        val message = viewModel.formatMessage(currentUser.message.value)
        val subject = viewModel.context.getString(messageType, currentUser.name.value)

        viewModel.supportRepository.submitSupportRequest(
            senderEmail = currentUser.email.value,
            messageText = message,
            appNickname = subject,
        )
    }

    result.onSuccess {
        viewModel._state.update { current -> current.copy(screenState = ColorStateVariant.tertiary) }
        // The UI is told of success only after the state has been moved to tertiary.
        viewModel.lifecycleFlow.emit(DefaultColorState.INSTANCE)
    }

    // On failure the screen returns to primary, and the error is turned into a message for the UI.
    result.onFailure { error ->
        viewModel._state.update { current -> current.copy(screenState = ColorStateVariant.primary) }
        viewModel.lifecycleFlow.emit(ErrorState(error.errorMessage()))
    }
}
