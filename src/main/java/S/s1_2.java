/*
 * Lets callers draw Material's circular progress indicator: b passes its arguments, in the same
 * order with the composer and modifier last, to material.ProgressIndicators.circular.
 */
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import material.ProgressIndicators;

/** Material's CircularProgressIndicator under the decompiled code's invented name. */
public final class s1_2 {
    private s1_2() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap) */
    public static void b(float strokeWidth, int strokeCap, int changed, int defaults, long color, long backgroundColor, Composer composer, Modifier modifier) {
        ProgressIndicators.circular(strokeWidth, strokeCap, changed, defaults, color, backgroundColor, composer, modifier);
    }
}
