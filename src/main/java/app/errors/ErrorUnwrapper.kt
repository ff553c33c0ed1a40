package app.errors

/** The app's own exception inside [error] (its cause chain), or [error] itself when it holds none. */
fun unwrapError(error: Throwable): Throwable =
    generateSequence(error) { it.cause }.firstOrNull {
        it is ApiException || it is ForbiddenException || it is UnauthorizedException || it is KnackException
    } ?: error
