package ui

import app.compose.FieldState
import app.ui.color.ScreenState

/** The change-password form: its loading state and the current and new password fields. */
data class ChangePasswordState(
    val screenState: ScreenState,
    val currentPassword: FieldState<String>,
    val newPassword: FieldState<String>,
)
