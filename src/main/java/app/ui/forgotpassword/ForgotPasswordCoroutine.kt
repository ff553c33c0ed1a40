/*
 * Sends a forgot-password request through the view model's repository and reports progress in
 * resultState: secondary while the call runs, tertiary on success, or the error text on failure.
 * On success it also emits a navigation event to the auth route with default arguments.
 */
package app.ui.forgotpassword

import app.main.MainRoute
import app.request.RequestForgotPassword as ForgotPasswordRequest
import app.ui.color.ColorStateVariant
import app.ui.color.NavigateWithArgument
import app.ui.color.TextContent
import app.routing.RouteArguments
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel

suspend fun ForgotPasswordViewModel.forgotPasswordCoroutine2(email: String, code: String, newPassword: String) {
    runCatching {
        resultState.value = ColorStateVariant.secondary
        // The code the user entered goes out as the request's reset token.
        authRepository.api.forgotPassword(
            ForgotPasswordRequest(
                email = email,
                resetToken = code,
                newPassword = newPassword
            )
        )
    }.onSuccess {
        resultState.value = ColorStateVariant.tertiary
        events.emit(NavigateWithArgument(MainRoute.AUTH, RouteArguments.defaults(), {}))
    }.onFailure {
        // A failure with no message falls back to the exception's own text.
        resultState.value = TextContent(it.message ?: it.toString())
    }
}
