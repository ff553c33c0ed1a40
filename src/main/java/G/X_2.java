/*
 * Forwards to foundation's rowMeasurePolicy, so callers here get the same remembered Row policy as
 * foundation's Row.
 */
package G;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt under the decompiled code's invented name. */
public final class X_2 {
    private X_2() {
    }

    /** rowMeasurePolicy */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Passes changed through untouched, so the remembered policy is reused while arrangement
        // and alignment stay equal.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
