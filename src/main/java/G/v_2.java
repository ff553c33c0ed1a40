/*
 * Forwards to foundation's columnMeasurePolicy, the Column counterpart of X_2.a.
 */
package G;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt under the decompiled code's invented name. */
public final class v_2 {
    private v_2() {
    }

    /** columnMeasurePolicy */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // With Top arrangement and Start alignment, foundation answers with its default policy;
        // any other pair gets a policy remembered in the composition.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
