/*
 * Draws linear and circular progress indicators from Java through PlayerShims. It reorders the
 * arguments into the shim's order and passes 0 as the changed mask.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import uishims.PlayerShims;

/** Material's progress indicators (ProgressIndicatorKt) under the decompiled code's invented name. */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /** LinearProgressIndicator(progress, modifier, color, backgroundColor, strokeCap) */
    public static void linear(float progress, int strokeCap, int changed, int defaults, long color, long backgroundColor, Composer composer, Modifier modifier) {
        // modifier, last in the caller's list, moves to second place for the shim, and defaults
        // goes just before the composer.
        PlayerShims.linearProgress(progress, modifier, color, backgroundColor, strokeCap, defaults, composer, 0);
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap) */
    public static void circular(float strokeWidth, int strokeCap, int changed, int defaults, long color, long backgroundColor, Composer composer, Modifier modifier) {
        // This call has no progress value; strokeWidth moves from the caller's first slot to third
        // place for the shim.
        PlayerShims.circularProgress(modifier, color, strokeWidth, backgroundColor, strokeCap, defaults, composer, 0);
    }
}
