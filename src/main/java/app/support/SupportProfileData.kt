package app.support

import app.compose.FieldState

/**
 * Every field starts with an empty default FieldState, so a partial copy leaves unlisted fields
 * empty.
 */
data class SupportProfileData(
    val name: FieldState = FieldState(),
    val email: FieldState = FieldState(),
    val message: FieldState = FieldState(),
    val isSubscribed: Boolean = false
)
