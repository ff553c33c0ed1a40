/*
 * Starts a password-reset request in the view model scope. It stores an empty TokensHolder, sets
 * resultState to secondary and calls the reset API with the email. On success it sets tertiary and
 * emits a navigation event to the forgot-password route carrying the email; on failure it shows
 * the error text.
 */
package app.ui.auth

import androidx.lifecycle.viewModelScope
import app.data.TokensHolder
import app.main.MainRoute
import app.request.RequestResetPassword
import app.ui.color.ColorStateVariant
import app.ui.color.TextContent as ErrorState
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.navigation.RouteOptions as NavigationOptions
import com.torvitor.android.ui.screen.auth.reset_password.ResetPasswordViewModel
import kotlinx.coroutines.launch

fun ResetPasswordViewModel.resetPasswordSubmit(email: String) {
    viewModelScope.launch {
        // This runs before runCatching, so it happens even when the request later fails.
        storageRepository.addItem(TokensHolder())
        runCatching {
            // This sits inside runCatching, so an exception from this assignment or the API call
            // goes to onFailure.
            resultState.value = ColorStateVariant.secondary
            authRepository.api.resetPassword(RequestResetPassword(email))
        }
            .onSuccess {
                resultState.value = ColorStateVariant.tertiary
                events
                    .emit(NavigationEvent(MainRoute.FORGOT_PASSWORD, email, NavigationOptions(1)))
            }
            .onFailure {
                // A failure with no message falls back to the exception's own text.
                resultState.value = ErrorState(it.message ?: it.toString())
            }
    }
}
