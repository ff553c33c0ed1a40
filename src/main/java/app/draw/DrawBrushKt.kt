/*
 * Draws a brush-filled rectangle from raw arguments: offset and size each arrive as two floats'
 * bits packed into one long (x or width in the high 32 bits), a bitmask picks the arguments to
 * ignore, and the colour filter is always null.
 */
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** DrawScope.drawRect of a brush under the decompiled code's invented name. */
object DrawBrushKt {
    /**
     * drawRect(brush, topLeft, size, alpha, style, blendMode): offset and size packed as the decompiled
     * code passes them; defaults bit n leaves parameter n (from topLeft, 1) at its default: the whole
     * area, opaque, filled, drawn over.
     */
    fun drawBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, blendMode: Int, defaults: Int) {
        // Bit 0 is never tested. For example, defaults = 6 sets bits 1 and 2, so the rectangle
        // covers the whole area whatever topLeft and size hold.
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // When bit 4 is clear, style must be a DrawStyle, or the cast throws.
        scope.drawRect(
            brush,
            if (default(1)) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
            if (default(2)) scope.size else Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
            if (default(3)) 1f else alpha,
            if (default(4)) Fill else style as DrawStyle,
            null,
            if (default(5)) BlendMode.SrcOver else blendModeOf(blendMode),
        )
    }

    /**
     * Only 5 and 9 are recognised; every other value draws with SrcOver.
     */
    private fun blendModeOf(value: Int): BlendMode = when (value) {
        5 -> BlendMode.SrcIn
        9 -> BlendMode.SrcAtop
        else -> BlendMode.SrcOver
    }
}
