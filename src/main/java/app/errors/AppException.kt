package app.errors

/**
 * An error as a screen shows it: the server's or the exception's own text, or, when it has none,
 * the string resource [messageRes].
 */
open class AppException(message: String?, val messageRes: Int = 0) : Exception(message)

/** The error to show for a failed call; the server's error text is kept as it came. */
fun Throwable.toMessage(): AppException = this as? AppException ?: AppException(message)

/** The error a screen shows for a failed call (the audio player's name for [toMessage]). */
fun Throwable.toUiError(): AppException = toMessage()
