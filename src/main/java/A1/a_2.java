/*
 * Static forwards to androidx.core ColorUtils for luminance, alpha compositing and alpha
 * replacement on packed ARGB ints.
 */
package A1;

import androidx.core.graphics.ColorUtils;

/** androidx.core's ColorUtils under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** calculateLuminance(color) */
    public static double d(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    /** compositeColors(foreground, background) */
    public static int f(int foreground, int background) {
        // Blends foreground over background by the foreground's alpha, so an opaque foreground
        // comes back unchanged.
        return ColorUtils.compositeColors(foreground, background);
    }

    /** setAlphaComponent(color, alpha) */
    public static int h(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
