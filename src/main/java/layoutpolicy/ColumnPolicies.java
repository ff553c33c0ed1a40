/*
 * Java entry point to the Column measure policy: columnPolicy hands the vertical arrangement,
 * horizontal alignment, composer and changed flags to G.v_2.a unchanged, the same call
 * layout.ColumnLayout.measurePolicy makes.
 */
package layoutpolicy;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** The Column's measure policy under the invented name of app/ui/support/UiUtils.kt (G.v_2.a). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return G.v_2.a(arrangement, alignment, composer, changed);
    }
}
