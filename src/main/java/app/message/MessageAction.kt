package app.message

import app.errors.AppException

/** A message to show as the screen's error, [kind] telling its sender apart (3: the sign-in's own message). */
class MessageAction(message: String, val kind: Int) : AppException(message)
