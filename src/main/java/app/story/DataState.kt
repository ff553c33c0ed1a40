package app.story

import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.Locale

/**
 * Holds the current data values for the success story UI.
 */
data class DataState(
    val locale: Locale,
    val dailyDareFile: DareFile?,
    val isAppRated: Boolean,
    val successStory: DareFile?
)
