/*
 * Signs in with the given email and password after switching the screen state to secondary; on
 * success it logs an email-login event and hands the sign-in result to
 * ProfileViewModel.clearSession.
 */
package app.profile

import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class EmailLoginJob(private val viewModel: ProfileViewModel, private val email: String, private val password: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel

        // Both the state switch and the sign-in run inside runCatching, so a throw from either
        // skips the success branch and goes to reportError.
        runCatching {
            viewModel.uiState.update { state ->
                state.copy(screenState = ColorStateVariant.secondary)
            }
            viewModel.authRepository.signInWithEmail(email, password)
        }.onSuccess { auth ->
            viewModel.appsFlyerController.logEvent(
                "af_email_login",
                hashMapOf("af_registration_method" to "email"),
            )
            ProfileViewModel.clearSession(viewModel = viewModel, auth = auth)
        }.onFailure { viewModel.reportError(it) }
    }
}
