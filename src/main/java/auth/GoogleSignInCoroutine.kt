/*
 * Google sign-in: sets the secondary screen state, passes the account to the repository, then logs
 * a social-auth event and logs in, or shows any caught error.
 */
package auth

import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.auth.AuthViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.googleSignInCoroutine(
    googleSignInAccount: GoogleSignInAccount
) {
    runCatching {
        uiStateFlow.update {
            it.withScreenState(ColorStateVariant.secondary)
        }
        authRepository.signInWithGoogle(googleSignInAccount)
    }.onSuccess {
        appsFlyer.logSocialAuth()
        login(it)
    }.onFailure {
        showError(it)
    }
}
