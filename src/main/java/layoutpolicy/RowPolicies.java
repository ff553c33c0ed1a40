/*
 * Java entry point to the Row measure policy: rowPolicy hands the horizontal arrangement, vertical
 * alignment, composer and changed flags to G.X_2.a unchanged; layoutpolicy.Arrangements' start and
 * spread values fit its first argument.
 */
package layoutpolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Row's measure policy under the invented name of app/ui/support/UiUtils.kt (G.X_2.a). */
public final class RowPolicies {
    private RowPolicies() {
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return G.X_2.a(arrangement, alignment, composer, changed);
    }
}
