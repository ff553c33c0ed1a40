package editing

/** The fields of the edit-profile form. */
enum class EditProfileField { firstName, lastName, email }
