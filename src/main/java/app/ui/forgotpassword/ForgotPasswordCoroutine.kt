package app.ui.forgotpassword

import app.main.MainRoute
import app.navigation.navigationEvents
import app.request.ForgotPasswordRequest
import app.ui.color.ColorStateVariant
import app.ui.color.NavigateWithArgument
import app.ui.color.TextContent
import app.util7.ComposableFunctionsC
import com.torvitor.android.ui.screen.auth.forgot_password.ForgotPasswordViewModel

suspend fun ForgotPasswordViewModel.forgotPasswordCoroutine2(email: String, code: String, newPassword: String) {
    runCatching {
        // Loading is set inside runCatching and before the request, so the UI shows progress while
        // the request runs.
        resultState.value = ColorStateVariant.Loading
        authRepository.api.forgotPassword(
            ForgotPasswordRequest(
                email = email,
                otpCode = code,
                newPassword = newPassword
            )
        )
    }.onSuccess {
        resultState.value = ColorStateVariant.Success
        navigationEvents(this).emit(NavigateWithArgument(MainRoute.AUTH, ComposableFunctionsC.getPlaceholderPath(), {}))
    }.onFailure {
        // A failure with no message leaves the state at Loading.
        it.message?.let {
            resultState.value = TextContent(it)
        }
    }
}
