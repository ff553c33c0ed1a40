/*
 * Drives a password-recovery form whose fields are named code and password. submit runs both
 * checks, which write their results into formState. It then reads those results back. When the
 * saved-state email exists and both results pass, it launches forgotPasswordCoroutine2 in
 * viewModelScope.
 */
package com.torvitor.android.ui.screen.auth.forgot_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.R
import app.ui.forgotpassword.ForgotPasswordState as ForgotPasswordFormState
import app.compose.FieldState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.AuthRepository
import app.ui.color.ColorStateVariant
import app.ui.color.ConfigService
import app.ui.color.ScreenState
import app.ui.forgotpassword.forgotPasswordCoroutine2
import util.checkLongEnough
import util.isValid
import validation.ValidationError
import validation.ValidationOk

class ForgotPasswordViewModel(
    val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts as ColorStateVariant.primary; result is the same flow, typed read-only for observers.
     */
    val resultState = MutableStateFlow<ScreenState>(ColorStateVariant.primary)
    val result: StateFlow<ScreenState> = resultState

    /** The screen's one-off events: where to go next. */
    val events = MutableSharedFlow<ConfigService>()

    /**
     * validateEmail checks the code field and validateCode checks the password field, so the names
     * do not match what each check looks at.
     */
    val formState = MutableStateFlow(ForgotPasswordFormState(FieldState(), FieldState()))
    val form: StateFlow<ForgotPasswordFormState> = formState

    // Email handed over through the saved state; without it the form is not submitted.
    private val email: String? = savedStateHandle["email"]

    fun submit() {
        validateEmail()
        validateCode()
        // Both checks must run first so that this read of formState.value carries fresh results;
        // an empty code or a password failing checkLongEnough stops submission.
        formState.value.also { state ->
            val emailOk = state.code.validation.isValid
            val codeOk = state.password.validation.isValid
            email?.let {
                if (emailOk && codeOk) {
                    viewModelScope.launch {
                        // Passes the saved-state email with the typed reset code and new
                        // password.
                        forgotPasswordCoroutine2(it, state.code.value, state.password.value)
                    }
                }
            }
        }
    }

    fun validateEmail() {
        // An empty code value gets ValidationError(R.string.error_no_email); any non-empty text,
        // even a single space, gets ValidationOk.
        formState.update { it.copy(code = it.code.copy(validation = if (it.code.value.isEmpty()) ValidationError(R.string.error_no_email) else ValidationOk)) }
    }

    fun validateCode() {
        formState.update { it.copy(password = it.password.copy(validation = it.password.value.checkLongEnough())) }
    }
}
