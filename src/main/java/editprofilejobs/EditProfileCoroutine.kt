/*
 * Runs the profile save as a suspend block over the view model's state and repository. It
 * revalidates both name fields and stops when either fails. Otherwise it sets the result state to
 * secondary, then updates the profile and refreshes the cached session inside one runCatching.
 * Success sets tertiary and the ProfileUpdated note; failure sets primary and shows the error.
 */
package editprofilejobs

import app.data.UpdateUserData
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.profile.editprofile.EditProfileViewModel
import editing.EditProfileField
import editing.InfoMessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import util.isValid
import kotlin.coroutines.Continuation

/**
 * Saves the edit-profile form: both names are checked as the form checks them and, when both pass,
 * sent with user/update-profile; the cached user is then reloaded so other screens show the new
 * name.
 */
class EditProfileCoroutine(
    private val viewModel: EditProfileViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateField(EditProfileField.firstName)
        viewModel.updateField(EditProfileField.lastName)
        val form = viewModel.state.value.editProfileState
        // Returns before the result state is touched, so a failed check leaves it unchanged.
        if (!form.firstName.validation.isValid || !form.lastName.validation.isValid) return

        viewModel._resultState.value = ColorStateVariant.secondary
        runCatching {
            // A throw from either call lands in onFailure, so a refresh failure after a successful
            // update is still reported as an error.
            viewModel.authRepository.api.updateProfileData(UpdateUserData(form.firstName.value, form.lastName.value))
            viewModel.userCacheController.refreshSession(true, true)
        }.onSuccess {
            viewModel._resultState.value = ColorStateVariant.tertiary
            viewModel._state.update { it.copy(infoMessageEvent = InfoMessageEvent.ProfileUpdated) }
        }.onFailure { error ->
            viewModel._resultState.value = ColorStateVariant.primary
            viewModel.showError(error)
        }
    }
}
