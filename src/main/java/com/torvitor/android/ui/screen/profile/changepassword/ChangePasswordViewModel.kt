/*
 * Holds a change-password form, with a screen variant and two password fields, in one
 * MutableStateFlow that is exposed read-only as state. The toggle methods rebuild one field each
 * from its text and its checkLongEnough result. changePassword runs both rebuilds, stops unless
 * both validations pass, sets the secondary variant and launches the server call. Success sets
 * tertiary, and failure sets a TextContent with the error's message.
 */
package com.torvitor.android.ui.screen.profile.changepassword

import app.analytics.UserSessionHandler
import app.compose.FieldState
import app.ui.color.ColorStateVariant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.toMessage
import app.ui.color.TextContent
import kotlinx.coroutines.launch
import ui.ChangePasswordState
import util.checkLongEnough
import util.isValid

public class ChangePasswordViewModel
    (
    public val userRepository: UserSessionHandler
) : ViewModel() {

    public val uiState: MutableStateFlow<ChangePasswordState> =
        MutableStateFlow(
            ChangePasswordState(
                ColorStateVariant.primary,
                FieldState(),
                FieldState(),
            ),
        )

    public val state: StateFlow<ChangePasswordState> = uiState.asStateFlow()

    public fun toggleNewPasswordVisibility() {
        // The read of the old field and the write of the rebuilt one happen inside update, so a
        // concurrent update cannot be lost between them.
        uiState.update { value ->
            value.copy(
                newPassword =
                    FieldState.create(
                        value.newPassword.value,
                        value.newPassword.value.checkLongEnough(),
                    ),
            )
        }
    }

    public fun toggleCurrentPasswordVisibility() {
        uiState.update { value ->
            value.copy(
                currentPassword =
                    FieldState.create(
                        value.currentPassword.value,
                        value.currentPassword.value.checkLongEnough(),
                    ),
            )
        }
    }

    /**
     * Checks both fields as the two rebuilds above do and, when both pass, changes the password on
     * the server; a refusal (a wrong current password) leaves the server's message in the state.
     */
    public fun changePassword() {
        // Revalidates both fields first, so the snapshot below judges the current text even when
        // no toggle ran before.
        toggleCurrentPasswordVisibility()
        toggleNewPasswordVisibility()
        val value = uiState.value
        // Returning leaves the rebuilt fields in state, so the failed validations stay visible and
        // no request is sent.
        if (!value.currentPassword.validation.isValid || !value.newPassword.validation.isValid) return
        uiState.update { it.copy(screenState = ColorStateVariant.secondary) }
        viewModelScope.launch {
            // Sends the snapshot taken before launch, so text edited afterwards is not used. A
            // failure with no message yields an empty TextContent through orEmpty.
            runCatching { userRepository.changePassword(value.currentPassword.value, value.newPassword.value) }
                .onSuccess { uiState.update { it.copy(screenState = ColorStateVariant.tertiary) } }
                .onFailure { error ->
                    uiState.update { it.copy(screenState = TextContent(error.toMessage().message.orEmpty())) }
                }
        }
    }
}
