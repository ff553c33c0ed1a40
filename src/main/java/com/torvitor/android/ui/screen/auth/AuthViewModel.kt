package com.torvitor.android.ui.screen.auth

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthDataState
import authscreen.ObserveStateCoroutine
import auth.ShowErrorCoroutine
import app.imagecache.FileRepository
import app.forcelogin.ForceLoginController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.displayName
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import repository.LanguageRepository
import repository.StorageRepository
import repository.UserRepository
import app.ui.color.ColorStateVariant
import session.TokensHolder
import usercache.getCachedUser

class AuthViewModel(
   private val userCache: FileRepository,
   private val cleverTap: AnalyticsTracker2,
   private val appsFlyer: AnalyticsTracker,
   private val authRepository: AuthRepository,
   private val storageRepository: StorageRepository,
   private val languageRepository: LanguageRepository,
   private val userRepository: UserRepository,
   savedStateHandle: SavedStateHandle,
   forceLoginController: ForceLoginController
) : ViewModel() {

    /**
     * Missing navigation arguments default to false, hiding the later button and not returning
     * home.
     */
    private val uiStateFlow = MutableStateFlow(
        AuthDataState(
            screenState = ColorStateVariant.primary,
            showLaterButton = savedStateHandle.get<Boolean>("show_later") ?: false,
            goBackToHome = savedStateHandle.get<Boolean>("from_force_login") ?: false
        )
    )

    val uiState = uiStateFlow.asStateFlow()

    suspend fun login(tokens: TokensHolder) {
        // Each identifier block is wrapped separately so a failure fetching one id does not skip
        // the other or abort login.
        runCatching {
            val appsFlyerUid = appsFlyer.getAppsFlyerUid()
            userRepository.updateUserName(appsFlyerUid)
            storageRepository.deleteRecord(appsFlyerUid)
        }
        runCatching {
            val cleverTapId = cleverTap.getCleverTapId()
            userRepository.updateUserEmail(cleverTapId)
            storageRepository.saveCleverTapId(cleverTapId)
        }
        // The tokens are saved and the rest of the login sequence runs even if both identifier
        // blocks failed.
        storageRepository.saveRecord(tokens)
        // clearAll runs after the tokens are saved and after the identifier writes above.
        storageRepository.clearAll()
        updateCleverTapProfile()
        // The screen state moves to tertiary only after storage and the profile update are done;
        // observation starts afterwards.
        uiStateFlow.update { it.withScreenState(ColorStateVariant.tertiary) }
        viewModelScope.launch(block = ObserveStateCoroutine(this, null))
    }

    fun showError(throwable: Throwable?) {
        viewModelScope.launch(block = ShowErrorCoroutine(this, throwable, null))
    }

    private suspend fun updateCleverTapProfile() {
        // Profile errors are swallowed so login still completes; with no cached user the profile
        // call is skipped.
        runCatching {
            val user = userCache.getCachedUser(true)
            if (user != null) {
                cleverTap.onUserLogin(
                    user.displayName(),
                    user.email,
                    user.phone,
                    languageRepository.getCurrentLanguage(),
                    user.country
                )
            }
        }
    }
}
