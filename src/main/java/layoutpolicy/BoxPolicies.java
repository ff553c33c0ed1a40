/*
 * Java entry point to the Box measure policy: boxPolicy passes the alignment and the
 * propagate-min-constraints flag straight to G.o_2.e, the same call layout.BoxPolicies makes.
 */
package layoutpolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Box's measure policy under the invented name of app/ui/support/UiUtils.kt (G.o_2.e). */
public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return G.o_2.e(alignment, propagateMinConstraints);
    }
}
