/*
 * Text foreground style backed by a shader brush plus an explicit alpha, reporting an unspecified
 * color and merging through fastMerge.
 */
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import textstyle.fastMerge

internal class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float,
) : TextForegroundStyle {
    /**
     * Equality with UnspecifiedStyle never holds here, so this always returns this without running
     * block.
     */
    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle =
        if (this != UnspecifiedStyle) this else block()
    override fun merge(other: TextForegroundStyle): TextForegroundStyle = fastMerge(this, other)

    override val brush: Brush
        get() = value

    override val color: Color
        get() = Color.Unspecified

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // Float compareTo treats NaN alphas as equal and separates 0.0 from -0.0, which matches
        // Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
