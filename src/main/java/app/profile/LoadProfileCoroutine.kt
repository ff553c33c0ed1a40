/*
 * Loads the signed-in user's profile into uiState. It sets screenState to secondary during the
 * refresh, then either to tertiary with SUCCESS or to primary with NO_AUTH. On success it adds
 * provider-specific avatar data. When online, it also starts the downloads and favorites loads in
 * parallel.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.callback.MultiCallback
import app.data.User as UserProfile
import app.data.TokensHolder
import app.flow.MappedFlow
import app.ui.color.ProfileUser as ProfileStatus
import app.ui.color.ColorStateVariant
import app.analytics.updateUserProfile
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ProfileViewModel.loadProfileCoroutine(reportErrors: Boolean) {
    // Only the current session value is read, once, through first().
    val session = MappedFlow(storageRepository.dataStorage.sessionStore.dataStore.data, 13).first() as TokensHolder
    // With no token the load stops as NO_AUTH before any refresh or network call.
    if (session.token.isEmpty()) {
        uiState.update { s -> s.copy(screenState = ColorStateVariant.primary, profileUser = ProfileStatus.NO_AUTH) }
        return
    }
    val result = runCatching {
        uiState.update { s -> s.copy(screenState = ColorStateVariant.secondary) }
        val isConnected = state.value.isConnected
        // A null user here still counts as success and leads to the empty UserProfile branch
        // below.
        userCacheController.refreshSession(force = true, delayRequests = isConnected)?.also { user ->
            updateUserProfile(cleverTapController, user, languageRepository.readStoredValue(), user.subscriberType)
        }
    }
    val user = result.getOrNull()
    if (result.isSuccess) {
        if (user != null) {
            // A Facebook id takes precedence over loginType. The Graph request runs
            // asynchronously, so MultiCallback receives its result after the SUCCESS update below.
            if (!user.facebookId.isNullOrEmpty()) {
                val token = AccessToken.getCurrentAccessToken()
                if (token != null) {
                    GraphRequest.newMeRequest(
                        token,
                        MultiCallback(
                            8,
                            this@loadProfileCoroutine
                        )
                    ).executeAsync()
                }
            } else if (user.loginType == 1) {
                // Last Google account kept by the sign-in storage
                val storage = context
                // Locking on the context makes concurrent callers read the last signed-in account
                // one at a time.
                val account = synchronized(storage) { GoogleSignIn.getLastSignedInAccount(storage) }
                if (account != null) {
                    uiState.update { s -> s.copy(avatarUri = account.photoUrl) }
                }
            }
            uiState.update { s ->
                s.copy(
                    screenState = ColorStateVariant.tertiary,
                    user = user,
                    profileUser = ProfileStatus.SUCCESS
                )
            }
        } else {
            uiState.update { s ->
                s.copy(
                    screenState = ColorStateVariant.tertiary,
                    user = UserProfile(),
                    profileUser = ProfileStatus.SUCCESS
                )
            }
        }
        // The follow-up loads run only when connected. Each runs in its own coroutine, so neither
        // waits for the other or for this function.
        if (state.value.isConnected) {
            viewModelScope.launch { loadListCoroutine() }
            viewModelScope.launch { observeAuthCoroutine() }
        }
    }
    // Any exception in the runCatching block, including one from the analytics update, resets the
    // screen to NO_AUTH. reportErrors only decides whether it is also reported.
    result.exceptionOrNull()?.let { error ->
        uiState.update { s -> s.copy(screenState = ColorStateVariant.primary, profileUser = ProfileStatus.NO_AUTH) }
        if (reportErrors) reportError(error)
    }
}
