/*
 * Follows error's cause chain until a cause is null and takes the first exception the app knows; a
 * match that is not an AppException is wrapped again with its message kept.
 */
package app.errors

/**
 * The error to show for [error]: the app's own exception inside it (its cause chain), or [error]
 * itself when it holds none, with its message.
 */
fun unwrapError(error: Throwable): AppException =
    (generateSequence(error) { it.cause }.firstOrNull {
        it is AppException || it is ApiException || it is ForbiddenException || it is UnauthorizedException ||
            it is KnackException
    } ?: error).toMessage()
