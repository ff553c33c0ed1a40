/*
 * Facebook sign-in in the same steps as the email flow: secondary state, repository call, then
 * logSocialAuth and login on success, or showError on any exception.
 */
package auth

import app.request.RequestFacebookLogin as FacebookLoginResult
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.auth.AuthViewModel
import kotlinx.coroutines.flow.update

suspend fun AuthViewModel.facebookLoginCoroutine(facebookLoginResult: FacebookLoginResult) {
    runCatching {
        uiStateFlow.update {
            it.withScreenState(ColorStateVariant.secondary)
        }
        authRepository.signInWithFacebook(facebookLoginResult)
    }.onSuccess {
        appsFlyer.logSocialAuth()
        login(it)
    }.onFailure {
        showError(it)
    }
}
