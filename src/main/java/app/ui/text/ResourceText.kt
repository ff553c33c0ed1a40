package app.ui.text

import app.errors.AppException

/** A message given by its string resource. */
class ResourceText(messageRes: Int) : AppException(null, messageRes)
