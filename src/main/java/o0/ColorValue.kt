/*
 * Converts packed Long colours to Color and swaps the alpha of a packed colour through a Color
 * round trip.
 */
package o0

import androidx.compose.ui.graphics.Color

/** Color from its packed value, and alpha copies, under the invented name of app.category.DareCardContent. */
object ColorValue {
    /**
     * invoke lets callers write ColorValue(packed) as if calling a constructor.
     */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** The packed colour with its alpha replaced */
    fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
