/*
 * Offers a test-tag passthrough and an alert dialog entry point that takes an explicit Composer.
 * AlertDialog opens a restart group, resolves its modifier and hands drawing to
 * ButtonShims.alertDialog. When the composer keeps a scope, it registers AlertDialogContent so
 * recomposition repeats the call with the same arguments.
 */
package dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uishims.ButtonShims;

/** Dialog helpers under the decompiled code's invented name. */
public final class ConfirmDialogKt {
    private ConfirmDialogKt() {
    }

    /** testTag(tag) */
    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /**
     * An alert dialog of string resources with one confirm button; app.compose.AlertDialogContent
     * recomposes it. defaults bit 4 leaves the modifier empty.
     */
    public static void AlertDialog(int titleRes, int messageRes, int buttonRes, Integer iconRes, Modifier modifier,
            Function0<Unit> onDismiss, Function0<Unit> onConfirm, Composer composer, int changed, int defaults) {
        // The key must match across calls, and the group is closed below on every path.
        Composer c = composer.startRestartGroup(-1286371528);
        // A null modifier also falls back to Modifier.Companion. For example, defaults 16 discards
        // any passed modifier, while defaults 0 with null still gives the empty one.
        Modifier m = (defaults & 16) != 0 || modifier == null ? Modifier.Companion : modifier;
        // Draws under the group's composer with a 0 changed mask.
        ButtonShims.alertDialog(titleRes, messageRes, buttonRes, iconRes, m, onDismiss, onConfirm, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Passes the resolved m rather than the raw argument, so a redraw sees the same
            // modifier choice; changed and defaults travel unchanged.
            scope.updateScope((Function2) new app.compose.AlertDialogContent(titleRes, messageRes, buttonRes, iconRes, m,
                    onDismiss, onConfirm, changed, defaults));
        }
    }
}
