/*
 * Keeps a two-field login form and a flag for whether submitting is allowed. refreshSubmitEnabled
 * re-validates both fields into formState and then sets the flag from the two results.
 */
package com.torvitor.android.ui.screen.auth.login

import androidx.lifecycle.ViewModel
import app.compose.FieldState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import loginform.LoginFormState
import util.checkLongEnough
import util.checkNotEmpty
import util.isValid

class LoginViewModel : ViewModel() {

    val formState = MutableStateFlow(LoginFormState(FieldState(), FieldState()))
    val form: StateFlow<LoginFormState> = formState

    /**
     * Starts false, so submitting stays disabled until refreshSubmitEnabled finds both fields
     * valid.
     */
    val submitEnabled = MutableStateFlow(false)
    val submitEnabledState: StateFlow<Boolean> = submitEnabled

    fun refreshSubmitEnabled() {
        validateEmail()
        validatePassword()
        // Read after both updates so the flag matches the current text; for example, an empty
        // email sets it false even when the password passes.
        formState.value.also { state ->
            submitEnabled.value = state.email.validation.isValid && state.password.validation.isValid
        }
    }

    fun validateEmail() {
        formState.update { it.copy(email = it.email.copy(validation = it.email.value.checkNotEmpty())) }
    }

    fun validatePassword() {
        formState.update { it.copy(password = it.password.copy(validation = it.password.value.checkLongEnough())) }
    }
}
