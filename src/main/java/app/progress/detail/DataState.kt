package app.progress.detail

import app.ui.color.ScreenState
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.util.Locale

/**
 * Holds null userProgress while loading, and after a successful delete clears it.
 */
data class DataState(
    val locale: Locale,
    val screenState: ScreenState,
    val userProgress: UserProgress?
)
