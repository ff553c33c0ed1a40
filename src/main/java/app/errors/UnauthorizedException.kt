package app.errors

/** The backend refused the session (HTTP 401); the session has been cleared. */
class UnauthorizedException(message: String) : Exception(message)
