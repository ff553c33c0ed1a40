package session.plugin

/**
 * Exception raised when a Content-Type value is rejected; only the two-argument constructor adds
 * the format prefix.
 */
class ContentTypeException : Exception {
    // Kinds 2 and 6 carry the message as given; any other kind reports a malformed Content-Type value.
    constructor(message: String, kind: Int) : super(if (kind == 2 || kind == 6) message else "Bad Content-Type format: $message")

    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
