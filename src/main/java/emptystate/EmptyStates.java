/*
 * Shows the shared empty-list message through HubShims.emptyState, after resolving the modifier.
 */
package emptystate;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** A list's "nothing here" under the invented name of app/ui/support/UiUtils.kt. */
public final class EmptyStates {
    private EmptyStates() {
    }

    /** "No items available"; defaults bit 0 leaves the modifier empty. */
    public static void show(int changed, int defaults, Composer composer, Modifier modifier) {
        // Bit 0 of defaults, or a null modifier, gives Modifier.Companion; defaults 1, for
        // example, ignores the modifier passed.
        uishims.HubShims.emptyState((defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}
