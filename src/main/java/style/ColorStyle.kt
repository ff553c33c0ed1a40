/*
 * Text foreground style holding a single specified color, deriving its alpha from that color and
 * exposing no brush.
 */
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import textstyle.fastMerge

internal class ColorStyle(
    val value: Color,
) : TextForegroundStyle {
    init {
        // Color.Unspecified is rejected with IllegalArgumentException, so unspecified foregrounds
        // must use the separate unspecified style.
        require(value != Color.Unspecified) {
            "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
        }
    }
    /**
     * Never equal to UnspecifiedStyle, so the block is never called.
     */
    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (this != UnspecifiedStyle) this else block()

    override val alpha: Float
        get() = value.alpha
    override val brush: Brush?
        get() = null;

    override val color: Color
        get() = value

    override fun merge(other: TextForegroundStyle): TextForegroundStyle = fastMerge(this, other)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorStyle) return false

        // Only the color is compared, since alpha comes from it.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ColorStyle(value=$value)"
    }
}
