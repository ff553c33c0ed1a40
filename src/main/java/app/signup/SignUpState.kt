/*
 * Holds the four sign-up form fields, each as a String FieldState.
 */
package app.signup

import app.compose.FieldState

data class SignUpState(
  val firstName: FieldState<String>,
  val lastName: FieldState<String>,
  val email: FieldState<String>,
  val password: FieldState<String>,
)
