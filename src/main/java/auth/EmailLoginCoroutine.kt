/*
 * Signs in with email and password; an exception from the state update or the repository call
 * skips logging and login and goes to showError instead.
 */
package auth

import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.auth.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.emailLoginCoroutine(
    email: String,
    password: String
) {
    runCatching {
        // Runs before the repository call, so the screen is in the secondary state while sign-in
        // is pending.
        uiStateFlow.update {
            it.withScreenState(ColorStateVariant.secondary)
        }
        authRepository.signInWithEmail(
            email,
            password
        )
    }.onSuccess {
        // Logged only on success; a method label is sent as the registration method
        // value.
        appsFlyer.logEvent(
            "af_email_login",
            HashMap<String, Any>().apply { put("af_registration_method", "email") }
        )
        login(it)
    }.onFailure {
        showError(it)
    }
}
