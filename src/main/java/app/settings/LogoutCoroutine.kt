/*
 * Signs the user out: it attempts the backend logout, resets the screen state, records the "Free"
 * subscriber type in storage and in the analytics profile, clears the cached user, favorites and
 * stored data, signs out of the Facebook and Google SDKs, and navigates to the profile route.
 */
package app.settings

import app.analytics.updateUserProfile
import app.data.TokensHolder
import app.main.SideRoute
import app.ui.color.ColorStateVariant
import app.ui.color.Navigate as NavigationEvent
import app.ui.color.NavigationOptions
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

suspend fun SettingsViewModel.logout() {
    // A failed backend logout does not stop the local one.
    runCatching {
        state.update { it.copy(screenState = ColorStateVariant.secondary) }

        authRepository.logout()
    }
    // Runs even when the block above threw, and replaces the whole state rather than copying it.
    state.update { SettingsState(screenState = ColorStateVariant.tertiary, null) }

    storageRepository.insertRecord("Free")

    // Read before clearCurrentUser below, so the profile update still gets the user who is logging
    // out.
    val cachedUser = runBlocking { userCacheController.currentSession }
    updateUserProfile(
        cleverTapController = cleverTapController,
        user = cachedUser,
        currentLanguage = languageRepository.readStoredValue(),
        subscriberType = "Free",
    )

    userCacheController.clearCurrentUser()
    filesRepository.clearFavorites()
    storageRepository.addItem(TokensHolder())
    storageRepository.clearAll()
    LoginManager.getInstance().logOut()
    GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.DEFAULT_SIGN_IN,
    ).signOut()
    events.emit(NavigationEvent(SideRoute.PROFILE, NavigationOptions()))
}
