/*
 * Deletes the user's account and, only on success, clears local session data and Facebook and
 * Google sign-ins, then navigates. _resultState is set to secondary before the request and to
 * tertiary once it succeeds. On failure, the error is shown on viewModelScope and no local data is
 * touched.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.analytics.trackProfileDeleted
import app.data.TokensHolder as UserSettings
import app.main.SideRoute
import app.settings.store.UserPreferences
import app.ui.color.ColorStateVariant
import app.ui.color.Navigate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch

internal suspend fun EditProfileViewModel.logout() {
    val result = runCatching {
        _resultState.value = ColorStateVariant.secondary
        authRepository.deleteAccount()
    }
    result.exceptionOrNull()?.let { error ->
        viewModelScope.launch { showError(error) }
    }
    if (result.isFailure) return

    _resultState.value = ColorStateVariant.tertiary
    storageRepository.insertRecord("Free")
    // runBlocking blocks the calling thread until the first preferences snapshot arrives; a
    // missing subscription type becomes an empty string.
    val userType = runBlocking { storageRepository.dataStorage.dataFlow().first()[UserPreferences.subscriptionType].orEmpty() }
    val deviceId = cleverTapController.getCleverTapId()
    val user = userCacheController.currentSession
    // Analytics gets "-" as the user id when no session is cached.
    trackProfileDeleted(cleverTapController, userType, deviceId, user?.id ?: "-")
    userCacheController.clearCurrentUser()
    filesRepository.clearFavorites()
    storageRepository.addItem(UserSettings())
    storageRepository.clearAll()

    LoginManager.getInstance().logOut()
    GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
    // Pops the profile entry itself off the back stack and opens profile again, so one fresh
    // profile entry replaces the old one.
    navigationFlow.emit(Navigate(SideRoute.PROFILE) { it.popUpTo(SideRoute.PROFILE.routeName) { inclusive = true } })
}
