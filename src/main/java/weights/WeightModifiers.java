/*
 * Makes the column and row weight modifiers callable as plain static methods, without a
 * ColumnScope or RowScope receiver, through the scope singletons.
 */
package weights;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** ColumnScope's and RowScope's weight under the invented name of app/ui/support/UiUtils.kt. */
public final class WeightModifiers {
    private WeightModifiers() {
    }

    /** weight(weight) in a column */
    public static Modifier columnWeight(Modifier modifier, float weight) {
        // true is the fill flag, so the child takes its whole weighted share of the free space.
        // Compose rejects a weight that is not greater than zero.
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** weight(weight) in a row */
    public static Modifier rowWeight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
