/*
 * Exposes Brush.verticalGradient as a method of a singleton object.
 */
package c3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.verticalGradient under the invented name of app.category.DareCardContent. */
object DailyQuoteRepository {
    /**
     * Colours run top to bottom in list order.
     */
    fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
