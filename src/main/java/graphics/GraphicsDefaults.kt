/*
 * Turns ARGB integers into Compose's packed colour longs, and packed longs into one-colour
 * brushes. colorOf keeps only the low 32 bits of its argument, so the ARGB value must fit there.
 */
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

// Compose graphics' colours, shapes and brushes under the invented names of app/ui/support/UiUtils.kt.
object GraphicsDefaults {
    /** Color(argb), packed as the decompiled code passes colours. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb.toInt()).value.toLong()

    /**
     * JvmField lets Java read rectangle as a static field instead of through a getter.
     */
    @JvmField
    val rectangle: Shape = RectangleShape
}

/** SolidColor(color), from the packed colour. */
fun SolidBrush(color: Long): Brush = SolidColor(Color(color.toULong()))
