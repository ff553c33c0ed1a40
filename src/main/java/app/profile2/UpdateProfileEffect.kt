/*
 * Fetches the profile and replaces editProfileState inside the view model's state with new field
 * states built from it. runCatching swallows any failure, so the previous state stays as it was.
 */
package app.profile2

import app.compose.FieldState
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import kotlinx.coroutines.flow.update

internal suspend fun EditProfileViewModel.loadProfile() {
    runCatching {
        val profile = authRepository.getProfile()
        // update applies the copy to the latest state value, so concurrent changes to other state
        // fields are kept.
        _state.update {
            it.copy(
                editProfileState = EditProfileState(
                    FieldState(profile.firstName),
                    FieldState(profile.lastName),
                    FieldState(profile.email),
                    profile.loginType
                )
            )
        }
    }
}
