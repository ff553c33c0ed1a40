package loginform

import app.compose.FieldState

/** The sign-in form: the email and the password fields. */
data class LoginFormState(
    val email: FieldState<String>,
    val password: FieldState<String>,
)
