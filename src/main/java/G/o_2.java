/*
 * Forwards to foundation's Box helpers: two ways to get a Box measure policy, and a Box without
 * content.
 */
package G;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt under the decompiled code's invented name. */
public final class o_2 {
    private o_2() {
    }

    /** maybeCachedBoxMeasurePolicy */
    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        // Can be called outside composition, since it takes no composer.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** rememberBoxMeasurePolicy */
    public static MeasurePolicy f(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        // Remembers the policy in the composition and reuses it while alignment and
        // propagateMinConstraints stay the same.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }

    /** Box(modifier), a box without content */
    public static void a(Modifier modifier, Composer composer, int changed) {
        // A Box without content draws only its modifier, such as a background or a border.
        BoxKt.Box(modifier, composer, changed);
    }
}
