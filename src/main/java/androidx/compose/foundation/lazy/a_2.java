/*
 * Applies the item scope's fillParentMaxHeight or fillParentMaxWidth at fraction 1. The item then
 * takes the list viewport's full extent on that axis.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.Modifier;

/** LazyItemScope's fills under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** fillParentMaxHeight() */
    public static Modifier a(LazyItemScope scope, Modifier modifier) {
        return scope.fillParentMaxHeight(modifier, 1f);
    }

    /** fillParentMaxWidth() */
    public static Modifier b(LazyItemScope scope, Modifier modifier) {
        return scope.fillParentMaxWidth(modifier, 1f);
    }
}
