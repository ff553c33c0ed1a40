package app.errors

/** The backend refused access to the content (HTTP 403), such as premium content for an unpaid user. */
class ForbiddenException(message: String) : Exception(message)
