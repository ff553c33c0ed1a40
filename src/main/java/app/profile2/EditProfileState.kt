/*
 * Groups the editable name and email field states with the account's login type.
 */
package app.profile2

import app.compose.FieldState
import app.data.LoginType

data class EditProfileState(
    val firstName: FieldState<String>,
    val lastName: FieldState<String>,
    val email: FieldState<String>,
    val loginType: LoginType,
)
