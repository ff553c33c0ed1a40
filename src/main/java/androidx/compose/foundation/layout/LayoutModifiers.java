/*
 * Forwards fillMaxWidth and four-sided padding. Padding passes its defaults mask unchanged to
 * a_2.m in this package, where bits 0 to 3 zero start, top, end and bottom.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

/** SizeKt's and PaddingKt's modifiers under another invented name of the decompiled code. */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** fillMaxWidth(fraction) */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** padding(start, top, end, bottom) in dp; defaults marks the sides left at 0 */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return a_2.m(modifier, start, top, end, bottom, defaults);
    }
}
