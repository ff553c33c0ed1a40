/*
 * Immutable screen data: locale, screen state, date, description and route.
 */
package app.ui.trackprogress

import app.ui.color.ScreenState
import java.util.Locale

data class DataState(
    val locale: Locale,
    val screenState: ScreenState,
    val date: Long,
    val description: String,
    val route: String,
)
