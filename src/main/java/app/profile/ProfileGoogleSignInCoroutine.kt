/*
 * Coroutine body for Google sign-in. It first sets the UI state's screenState to
 * ColorStateVariant.secondary, then signs in with the captured account. On success it logs the
 * social auth and passes the tokens to clearSession.
 */
package app.profile

import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class ProfileGoogleSignInCoroutine(
    private val model: ProfileViewModel,
    private val account: GoogleSignInAccount,
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(scope: Gd.I_2) {
        val result = runCatching {
            val uiState = model.uiState
            // retry until the state update is applied atomically
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(screenState = ColorStateVariant.secondary))) break
            }
            // This runs only after the state update succeeds. A throw here or in the update goes
            // to reportError, while a throw inside onSuccess is not caught by runCatching.
            model.authRepository.signInWithGoogle(account)
        }
        result
            .onSuccess { tokens ->
                model.appsFlyerController.logSocialAuth()
                model.clearSession(tokens)
            }
            .exceptionOrNull()
            ?.let { model.reportError(it) }
    }
}
