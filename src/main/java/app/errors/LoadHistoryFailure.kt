package app.errors

import com.torvitor.android.R

/** The webinar recordings could not be loaded. */
class LoadHistoryFailure : AppException(null, R.string.webinar_history_failed)
