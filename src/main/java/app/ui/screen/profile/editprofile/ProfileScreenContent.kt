package app.ui.screen.profile.editprofile

import androidx.compose.runtime.Composer
import app.profile2.EditProfileViewState
import app.profile2.ProfileScreenHolder

/**
 * The edit-profile screen's content as the decompiled code calls it, with its Composer: the form
 * (app.routes' EditProfileContent) in a restart group that app.profile2.ScreenContentLambda kind 0
 * restarts.
 */
fun ProfileScreenContent(
    viewState: EditProfileViewState,
    onBackPressed: () -> Unit,
    onProfileDataChange: (Any?, Any?) -> Unit,
    onValidateProfileData: (Any?) -> Unit,
    onDeleteProfileClicked: () -> Unit,
    updateProfile: () -> Unit,
    onChangePasswordClicked: () -> Unit,
    composer: Composer,
    changed: Int,
) = ProfileScreenHolder.ProfileScreenContent(
    viewState, onBackPressed, onProfileDataChange, onValidateProfileData, onDeleteProfileClicked, updateProfile,
    onChangePasswordClicked, composer, changed,
)
