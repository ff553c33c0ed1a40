/*
 * Turns any failure into an AppException for display. Only an ApiException keeps its message;
 * everything else, including null, gets a null message.
 */
package errors

import app.errors.ApiException
import app.errors.AppException

/** The error to show for this failure: the backend's own message, else the generic text. */
fun Throwable?.toErrorMessage(): AppException =
    AppException(if (this is ApiException) message else null)

/** The error to show for a failure, as [toErrorMessage] makes it. */
object ErrorMessages {
    fun from(error: Throwable): AppException = error.toErrorMessage()
}
