package errors

import app.errors.AppException
import app.errors.toMessage

/** The error a screen shows for a failed call (see [toMessage]). */
fun Throwable.toErrorMessage(): AppException = toMessage()
