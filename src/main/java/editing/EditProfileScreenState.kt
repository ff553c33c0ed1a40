package editing

import app.profile2.EditProfileState

/** The edit-profile screen: the form and the note it shows. */
data class EditProfileScreenState(
    val editProfileState: EditProfileState,
    val infoMessageEvent: InfoMessageEvent,
)
