package registration

/** The sign-in provider the user picked, pending until auth.AuthEventHandler starts its launcher; None when nothing is pending. */
enum class AuthProvider { None, Google, Facebook }
