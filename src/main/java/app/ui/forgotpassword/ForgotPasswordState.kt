/*
 * Holds form field state for the reset code and the new password.
 */
package app.ui.forgotpassword

import app.compose.FieldState

data class ForgotPasswordState(
    val code: FieldState<String>,
    val password: FieldState<String>,
)
