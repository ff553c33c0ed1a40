package app.profile2

/** The edit-profile screen's state (the form and its note), by the restart lambda's name. */
typealias EditProfileViewState = editing.EditProfileScreenState
