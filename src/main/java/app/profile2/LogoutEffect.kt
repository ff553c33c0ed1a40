package app.profile2

import androidx.lifecycle.viewModelScope
import app.analytics.trackProfileDeleted
import app.data.UserSettings
import app.home.NavigationAction
import app.main.SideRoute
import app.ui.color.ProgressState
import app.ui.color.ScreenState
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch

/**
 * Deletes the account, then clears all local user data and signs out of the social providers.
 */
private suspend fun EditProfileViewModel.logout() {
    // Loading is set inside runCatching, so on failure it is never reset to Done here.
    val result = runCatching {
        progressState.value = ProgressState.Loading
        authRepository.deleteAccount()
    }
    result.exceptionOrNull()?.let { error ->
        viewModelScope.launch { showError(error) }
    }
    // On failure no local data is cleared and no navigation happens.
    if (result.isFailure) return

    progressState.value = ProgressState.Done
    // User type is saved as "Free" before it is read back, so the deletion event records "Free".
    settingsStore.saveUserType("Free")
    val userType = settingsStore.getUserTypeBlocking()
    val deviceId = deviceInfo.getId()
    val user = userRepository.getUser()
    // Read before the repository is cleared; "-" is sent when there is no user.
    trackProfileDeleted(analytics, userType, deviceId, user?.id ?: "-")
    userRepository.clear()
    sessionManager.reset()
    settingsStore.saveSettings(UserSettings())
    settingsStore.clear()

    LoginManager.getInstance().logOut()
    GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    // Clearing the back stack stops navigation back to screens of the deleted account.
    navigationFlow.emit(ScreenState(SideRoute.PROFILE, NavigationAction.ClearBackStack))
}
