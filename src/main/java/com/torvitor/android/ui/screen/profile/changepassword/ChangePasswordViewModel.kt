package com.torvitor.android.ui.screen.profile.changepassword

import app.analytics.UserSessionHandler
import app.compose.FieldState
import app.ui.color.ColorStateVariant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import ui.ChangePasswordState
import navigation.ComposeNavHost

public class ChangePasswordViewModel
    (
    public val userRepository: UserSessionHandler
) : ViewModel() {

    // Starts on the primary variant with both password fields empty.
    public val uiState: MutableStateFlow<ChangePasswordState> =
        MutableStateFlow(
            ChangePasswordState(
                ColorStateVariant.primary,
                FieldState(),
                FieldState(),
            ),
        )

    // Read-only view for the screen; updates go through uiState.
    public val state: StateFlow<ChangePasswordState> = uiState.asStateFlow()

    public fun toggleNewPasswordVisibility() {
        // Rebuilds the field from its own text, keeping what was typed while only its display
        // value is recreated.
        uiState.update { value ->
            value.copy(
                newPassword =
                    FieldState.create(
                        value.newPassword.text,
                        ComposeNavHost.textFieldValue(value.newPassword.text),
                    ),
            )
        }
    }

    // Same as the new password toggle, applied only to the current password field.
    public fun toggleCurrentPasswordVisibility() {
        uiState.update { value ->
            value.copy(
                currentPassword =
                    FieldState.create(
                        value.currentPassword.text,
                        ComposeNavHost.textFieldValue(value.currentPassword.text),
                    ),
            )
        }
    }
}
