/*
 * Forwards the error and empty state composables to ComposeHelpers, passing modifier and composer
 * through unchanged.
 */
package app.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.util2.ComposeHelpers;

/** The lists' empty and error state views (app.ui.util2.ComposeHelpers' composables) under the decompiled code's invented name. */
public final class StateViews {
    private StateViews() {
    }

    public static void ErrorStateView(Modifier modifier, Composer composer, int changed) {
        // Masking with 14 keeps only the three change bits that describe the first parameter,
        // modifier, and drops the rest, since the callee takes no other argument.
        ComposeHelpers.ErrorStateView(modifier, composer, changed & 14);
    }

    public static void EmptyStateView(Modifier modifier, Composer composer, int changed) {
        ComposeHelpers.EmptyStateView(modifier, composer, changed & 14);
    }
}
