package app.ui.color

/** Who the profile screen shows: nothing loaded yet, nobody signed in, or the loaded user. */
enum class ProfileUser { PROFILE, NO_AUTH, SUCCESS }
