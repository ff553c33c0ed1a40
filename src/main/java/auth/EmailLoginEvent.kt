package auth

/** Sign in with this email and password. */
class EmailLoginEvent(val email: String, val password: String) : AuthEvent()
