/*
 * Validates a single password field and, when it is non-empty, launches resetPasswordSubmit with
 * its text in viewModelScope. The field lives in passwordState and is exposed read-only as
 * password, while result and events are offered for the screen to observe.
 */
package com.torvitor.android.ui.screen.auth.reset_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.FieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.AuthRepository
import app.analytics.DataStorageRepo
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.ScreenState
import app.ui.auth.resetPasswordSubmit
import util.checkNotEmpty
import util.isValid

class ResetPasswordViewModel(
    val authRepository: AuthRepository,
    val storageRepository: DataStorageRepo,
) : ViewModel() {

    val resultState = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val result: StateFlow<ScreenState> = resultState

    /** The screen's one-off events: where to go next. */
    val events = MutableSharedFlow<ConfigService>()

    /**
     * Starts as an empty FieldState; submit replaces only its validation and keeps the typed
     * value.
     */
    val passwordState = MutableStateFlow(FieldState())
    val password: StateFlow<FieldState<String>> = passwordState

    fun submit() {
        // The validation is written before passwordState.value is read below, so the check sees
        // it; an empty value gets checkNotEmpty's error and nothing is launched.
        passwordState.update { it.copy(validation = it.value.checkNotEmpty()) }

        passwordState.value.also { passwordValue ->
            if (passwordValue.validation.isValid) {
                viewModelScope.launch {
                    // Sends the value captured before launch, so later edits to the field do not
                    // change this request.
                    resetPasswordSubmit(passwordValue.value)
                }
            }
        }
    }
}
