/*
 * Exposes ColumnScopeInstance, so Java code can call Column-scope modifiers such as weight and
 * align outside a Column lambda.
 */
package G;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** ColumnScopeInstance under the decompiled code's invented name. */
public final class y_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private y_2() {
    }
}
