package app.profile

import androidx.lifecycle.viewModelScope
import app.callback.MultiCallback
import app.data.UserProfile
import app.flow.MappedFlow
import app.state.ProfileStatus
import app.ui.color.ScreenState
import app.user.userIdentifier
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the signed-in profile into the UI state; every outcome leaves screenState at IDLE or
 * LOADED, never stuck at LOADING.
 */
suspend fun ProfileViewModel.loadProfileCoroutine(reportErrors: Boolean) {
    val session = MappedFlow(storageRepository.sessionStore.dataStore.data, 13).first()
    // An empty session token means no signed-in user, so no fetch is attempted and the screen
    // shows the no-auth state.
    if (session.token.isEmpty()) {
        _uiState.update { s -> s.copy(screenState = ScreenState.IDLE, profileUser = ProfileStatus.NO_AUTH) }
        return
    }
    // Any failure inside the fetch, including analytics identify, is caught here and handled below
    // as a failed load.
    val result = runCatching {
        _uiState.update { s -> s.copy(screenState = ScreenState.LOADING) }
        val isConnected = state.value.isConnected
        userCacheController.refreshSession(forceFetch = true, isConnected = isConnected)?.also { user ->
            analytics.identify(userIdentifier(user), user.email, user.name, deviceInfo.deviceId(), user.country)
        }
    }
    val user = result.getOrNull()
    // A successful fetch that returns null still counts as success and shows an empty UserProfile.
    if (result.isSuccess) {
        if (user != null) {
            if (!user.facebookId.isNullOrEmpty()) {
                val token = w7.i.P()
                if (token != null) {
                    c3.y_2.H(
                        token,
                        MultiCallback(
                            action = 8,
                            obj = this@loadProfileCoroutine
                        )
                    ).d()
                }
            } else if (user.loginType == 1) {
                // Last Google account kept by the sign-in storage
                val storage = r8.h_2.g(context)
                // The storage object is locked while reading its stored account.
                val account = synchronized(storage) { storage.i as GoogleSignInAccount? }
                if (account != null) {
                    _uiState.update { s -> s.copy(avatarUri = account.N) }
                }
            }
            // Set after the avatar update so the screen turns LOADED only once the avatar step has
            // run.
            _uiState.update { s ->
                s.copy(
                    screenState = ScreenState.LOADED,
                    user = user,
                    profileUser = ProfileStatus.SUCCESS
                )
            }
        } else {
            _uiState.update { s ->
                s.copy(
                    screenState = ScreenState.LOADED,
                    user = UserProfile(),
                    profileUser = ProfileStatus.SUCCESS
                )
            }
        }
        // Lists and favorites are fetched only when connected, and run in their own coroutines
        // without delaying this one.
        if (state.value.isConnected) {
            viewModelScope.launch { loadListCoroutine() }
            viewModelScope.launch { observeAuthCoroutine() }
        }
    }
    result.exceptionOrNull()?.let { error ->
        _uiState.update { s -> s.copy(screenState = ScreenState.IDLE, profileUser = ProfileStatus.NO_AUTH) }
        // Errors are reported only when the caller asks; the no-auth state is set either way.
        if (reportErrors) reportError(error)
    }
}
