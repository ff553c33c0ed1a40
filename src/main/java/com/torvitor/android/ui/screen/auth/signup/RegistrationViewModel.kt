/*
 * Runs the sign-up form. submitRegistration validates first name, last name, email and password
 * into formState and launches SignUpSubmitCoroutine only when all four pass. The companion's
 * clearUserData takes the view model and a TokensHolder. It passes the AppsFlyer and CleverTap ids
 * to the user and storage repositories and stores the tokens. It then reports the profile through
 * trackRegistration and launches SendRegistrationEventCoroutine. The screen reads form and result
 * and collects sideEffects.
 */
package com.torvitor.android.ui.screen.auth.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagecache.FileRepository
import com.torvitor.android.R
import app.compose.FieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.TokensHolder
import profile.ProfileMapper
import app.analytics.AnalyticsTracker
import app.analytics.AuthRepository
import app.analytics.AnalyticsTracker2 as CleverTapController
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.UserSessionHandler
import app.signup.SendRegistrationEventCoroutine
import app.signup.SignUpState
import app.signup.SignUpSubmitCoroutine
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.ScreenState
import util.checkFirstName
import util.checkLongEnough
import util.checkNotEmpty
import util.isValid
import validation.ValidationError
import validation.ValidationOk

class RegistrationViewModel(
    private val userCacheController: FileRepository,
    private val cleverTapController: CleverTapController,
    val appsFlyerController: AnalyticsTracker,
    val authRepository: AuthRepository,
    val storageRepository: DataStorageRepo,
    private val languageRepository: DataStorageReader,
    private val userRepository: UserSessionHandler
) : ViewModel() {

    /**
     * Starts as ColorStateVariant.primary; result is the same flow, typed read-only.
     */
    val resultState = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val result: StateFlow<ScreenState> = resultState

    /** The screen's one-off events: where to go once registered. */
    val sideEffects = MutableSharedFlow<ConfigService>()

    // Form state for all four fields; each FieldState holds a value and its validation result.
    val formState = MutableStateFlow(
        SignUpState(FieldState(), FieldState(), FieldState(), FieldState())
    )
    val form: StateFlow<SignUpState> = formState

    companion object {
        // Hands the AppsFlyer and CleverTap ids to the user and storage repositories (failures there
        // are ignored), then saves the tokens and reports the user profile.
        @JvmStatic
        suspend fun clearUserData(viewModel: RegistrationViewModel, tokensHolder: TokensHolder) {
            // Each id is handled in its own runCatching, so a failure fetching or storing the
            // AppsFlyer id still lets the CleverTap block run.
            runCatching {
                val appsFlyerUid = viewModel.appsFlyerController.getAppsFlyerUid()
                viewModel.userRepository.updateUserName(appsFlyerUid)
                viewModel.storageRepository.deleteItem(appsFlyerUid)
            }

            runCatching {
                val cleverTapId = viewModel.cleverTapController.getCleverTapId()
                viewModel.userRepository.updateUserEmail(cleverTapId)
                viewModel.storageRepository.updateItem(cleverTapId)
            }

            // These calls sit outside runCatching, so an exception from addItem or clearAll
            // reaches the caller and skips the tracking and event launch below.
            viewModel.storageRepository.addItem(tokensHolder)
            viewModel.storageRepository.clearAll()

            // This call is suspended on in the caller's coroutine, so the event launch below waits
            // until profile reporting finishes.
            viewModel.trackRegistration()

            // Launched in the view model's scope rather than the caller's, so clearUserData
            // returns without waiting and the work ends with the view model.
            viewModel.viewModelScope.launch(block = SendRegistrationEventCoroutine(viewModel))
        }
    }

    // Validates all fields, then submits if all pass.
    fun submitRegistration() {
        // All four checks run before any result is read, so every failing field shows its own
        // error at once rather than only the first one.
        validateFirstName()
        validateLastName()
        validateEmail()
        validatePassword()

        formState.value.also { state ->
            val firstNameOk = state.firstName.validation.isValid
            val lastNameOk = state.lastName.validation.isValid
            val emailOk = state.email.validation.isValid
            val passwordOk = state.password.validation.isValid

            if (firstNameOk && lastNameOk && emailOk && passwordOk) {
                // Values are taken from this one snapshot before launching, so edits made while
                // the request runs do not alter what is sent.
                val email = state.email.value
                val password = state.password.value
                val firstName = state.firstName.value
                val lastName = state.lastName.value

                viewModelScope.launch {
                    // The arguments go in the order email, first name, last name, password, which
                    // differs from the form's field order.
                    SignUpSubmitCoroutine(this@RegistrationViewModel, email, firstName, lastName, password)
                }
            }
        }
    }

    fun validateEmail() {
        // Email is only checked for being non-empty; no format check is applied here.
        formState.update { it.copy(email = it.email.copy(validation = it.email.value.checkNotEmpty())) }
    }

    fun validateFirstName() {
        formState.update { it.copy(firstName = it.firstName.copy(validation = it.firstName.value.checkFirstName())) }
    }

    fun validateLastName() {
        // Fewer than two characters fails, for example "A" (length 1) gets error_last_name while
        // "Li" (length 2) passes; spaces count toward the length.
        formState.update { it.copy(lastName = it.lastName.copy(validation = if (it.lastName.value.length < 2) ValidationError(R.string.error_last_name) else ValidationOk)) }
    }

    fun validatePassword() {
        // Uses the same checkLongEnough rule as the login and forgot-password passwords.
        formState.update { it.copy(password = it.password.copy(validation = it.password.value.checkLongEnough())) }
    }

    // Pushes the cached user's profile to CleverTap; failures are ignored.
    suspend fun trackRegistration() {
        runCatching {
            // If refreshSession returns null, nothing is reported; the stored language value is
            // read only when a user is present.
            val user = userCacheController.refreshSession(true, true)

            user?.let {
                cleverTapController.setUserProfile(
                    ProfileMapper.toProfile(it),
                    it.email,
                    it.subscriberType,
                    languageRepository.readStoredValue(),
                    it.subscription,
                )
            }
        }
    }
}
