/*
 * Drives the sign-in screen with a state flow seeded from navigation arguments, a shared flow of
 * one-off events, and login and error handling. login copies the AppsFlyer and CleverTap
 * identifiers into the user and storage repositories, stores the tokens, pushes the refreshed user
 * profile to CleverTap, then moves the screen to the tertiary state and starts observing state,
 * while showError hands the throwable to a launched coroutine.
 */
package com.torvitor.android.ui.screen.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthDataState
import auth.observeStateCoroutine
import auth.showErrorCoroutine
import app.imagecache.FileRepository
import app.forcelogin.ForceLoginController
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.displayName
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.DataStorageReader as LanguageRepository
import app.analytics.DataStorageRepo as StorageRepository
import app.analytics.UserSessionHandler as UserRepository
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.data.TokensHolder

class AuthViewModel(
   private val userCache: FileRepository,
   private val cleverTap: AnalyticsTracker2,
   val appsFlyer: AnalyticsTracker,
   val authRepository: AuthRepository,
   private val storageRepository: StorageRepository,
   private val languageRepository: LanguageRepository,
   private val userRepository: UserRepository,
   savedStateHandle: SavedStateHandle,
   forceLoginController: ForceLoginController
) : ViewModel() {

    /**
     * Missing "show_later" or "from_force_login" arguments default to false.
     */
    val uiStateFlow = MutableStateFlow(
        AuthDataState(
            screenState = ColorStateVariant.primary,
            showLaterButton = savedStateHandle.get<Boolean>("show_later") ?: false,
            fromForceLogin = savedStateHandle.get<Boolean>("from_force_login") ?: false
        )
    )

    val uiState = uiStateFlow.asStateFlow()

    /** The screen's one-off events: where to go, or an error to show. */
    val eventFlow = MutableSharedFlow<ConfigService>()

    suspend fun login(tokens: TokensHolder) {
        // The two identifier blocks fail independently, so a failure getting the AppsFlyer id does
        // not stop the CleverTap id from being stored.
        runCatching {
            val appsFlyerUid = appsFlyer.getAppsFlyerUid()
            userRepository.updateUserName(appsFlyerUid)
            storageRepository.deleteItem(appsFlyerUid)
        }
        runCatching {
            val cleverTapId = cleverTap.getCleverTapId()
            userRepository.updateUserEmail(cleverTapId)
            storageRepository.updateItem(cleverTapId)
        }
        // These calls sit outside runCatching, so a failure here reaches the caller and the screen
        // state is not advanced.
        storageRepository.addItem(tokens)
        storageRepository.clearAll()
        updateCleverTapProfile()
        // Runs only after the profile update has finished, and state observation is launched after
        // that.
        uiStateFlow.update { it.withScreenState(ColorStateVariant.tertiary) }
        viewModelScope.launch { observeStateCoroutine() }
    }

    fun showError(throwable: Throwable?) {
        viewModelScope.launch { showErrorCoroutine(throwable) }
    }

    private suspend fun updateCleverTapProfile() {
        runCatching {
            // A null user skips the profile update, and any failure is swallowed so login
            // continues.
            val user = userCache.refreshSession(true, true)
            if (user != null) {
                cleverTap.setUserProfile(
                    user.displayName(),
                    user.email,
                    user.subscriberType,
                    languageRepository.readStoredValue(),
                    user.subscription
                )
            }
        }
    }
}
