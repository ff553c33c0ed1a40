package gradients

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/** Brush's gradients under the invented name of app/ui/support/UiUtils.kt. */
object Gradients {
    /** Brush.verticalGradient of the boxed colours, top to bottom. */
    @JvmStatic
    fun vertical(colors: List<ColorValue>): Brush = Brush.verticalGradient(colors.map { Color(it.value.toULong()) })
}
