/*
 * Static line-drawing entries that forward to uishims.DrawShims, with colours and offsets passed
 * as packed longs.
 */
package q0;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import uishims.DrawShims;

/** DrawScope's drawing calls under the decompiled code's invented name (colors and offsets packed). */
public final class d_2 {
    private d_2() {
    }

    /** drawLine(color, start, end, strokeWidth, cap) */
    public static void f(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, int defaults) {
        DrawShims.line(scope, color, start, end, strokeWidth, cap);
    }

    /** drawLine(brush, start, end, strokeWidth, cap, alpha); alpha left at its default is 1 */
    public static void e(DrawScope scope, Brush brush, long start, long end, float strokeWidth, int cap, float alpha, int defaults) {
        // Bit 0x40 of defaults marks alpha as not given: defaults 0x40 draws at alpha 1 whatever
        // alpha holds, defaults 0 uses alpha.
        DrawShims.line(scope, brush, start, end, strokeWidth, cap, (defaults & 0x40) != 0 ? 1f : alpha);
    }
}
