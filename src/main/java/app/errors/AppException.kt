package app.errors

/** An error to show to the user; a null message means the screen's generic error text. */
class AppException(message: String?) : Exception(message)
