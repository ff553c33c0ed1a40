/*
 * Singleton foreground style with no color or brush and a NaN alpha.
 */
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import textstyle.fastMerge

internal object UnspecifiedStyle : TextForegroundStyle {
    override val alpha: Float
        get() = Float.NaN
    override val brush: Brush?
        get() = null
    /**
     * Always compares equal to itself, so block always supplies the result.
     */
    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (this != UnspecifiedStyle) this else block()
    override fun merge(other: TextForegroundStyle): TextForegroundStyle = fastMerge(this, other)
    override val color: Color
        get() = Color.Unspecified
}
