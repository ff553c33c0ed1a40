/*
 * Java entry for a remembered ripple indication, forwarding to uishims.CategoryShims.ripple with 0
 * as changed flags.
 */
package ripple;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;

/** Material's ripple under the invented name of app/ui/ComposableLambdaWrapper.kt (uishims.CategoryShims.ripple). */
public final class Ripples {
    private Ripples() {
    }

    /** rememberRipple(bounded, radius, color); defaults bits 1 and 2 leave the radius and colour unspecified */
    public static Indication rememberRipple(boolean bounded, float radius, long color, Composer composer, int changed, int defaults) {
        // Mask 2 of defaults turns the radius into NaN and mask 4 the colour into 16L; defaults 6
        // replaces both.
        return uishims.CategoryShims.ripple(bounded, (defaults & 2) != 0 ? Float.NaN : radius, (defaults & 4) != 0 ? 16L : color, composer, 0);
    }
}
