package app.strings

import app.errors.AppException
import com.torvitor.android.R

/** The error for content the user may not open; its text is a string resource, so it follows the app's language. */
fun String.forbidden(): AppException = AppException(null, R.string.home_category_locked)
