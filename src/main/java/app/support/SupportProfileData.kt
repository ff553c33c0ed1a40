/*
 * Holds the support form's fields, each with its validation state, plus the subscription flag.
 */
package app.support

import app.compose.FieldState

data class SupportProfileData(
    val name: FieldState<String> = FieldState(),
    val email: FieldState<String> = FieldState(),
    val message: FieldState<String> = FieldState(),
    val isSubscribed: Boolean = false
)
