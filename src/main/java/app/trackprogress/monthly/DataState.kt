/*
 * Pairs the locale with the month's progress list, which may be null.
 */
package app.trackprogress.monthly

import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.util.Locale

data class DataState(
    val locale: Locale,
    val progressesOfMonth: List<UserProgress>?
)
