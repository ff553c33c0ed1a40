/*
 * Exposes the SOS confirm dialog and its message and button parts as static calls that take an
 * explicit Composer, each forwarding to its body in SosDialogBodiesKt. Only ConfirmDialog opens a
 * restart group and registers ActionDialogContent so it can redraw. The message and button calls
 * compose directly in the caller's group.
 */
package dialogs;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.ui2.ActionDialogContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The SOS screen's confirm dialog and its pieces, as app/ui2's decompiled lambdas call them with an
 * explicit Composer; the bodies are in SosDialogBodies.kt.
 */
public final class ConfirmDialogs {
    private ConfirmDialogs() {
    }

    /** The SOS dialog: SosScreenContent kind 1 (title, message, cancel and get-help) in a dialog; restarts through ActionDialogContent kind 2. */
    public static void ConfirmDialog(Modifier modifier, Function0<Unit> onCancel, Function0<Unit> onConfirm, Composer composer, int changed) {
        // Opened before drawing and closed right after, so everything the body composes belongs to
        // this group.
        Composer c = composer.startRestartGroup(-1817301853);
        SosDialogBodiesKt.sosConfirmDialog(modifier, onCancel, onConfirm, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // Stores the caller's original changed mask for the replay, not the 0 handed to the
            // body.
            scope.updateScope(new ActionDialogContent(modifier, onCancel, onConfirm, changed, 2));
        }
    }

    /** The dialog's message under its title. */
    public static void DialogMessage(Modifier modifier, Composer composer, int changed) {
        SosDialogBodiesKt.sosDialogMessage(modifier, composer, 0);
    }

    /** One of the dialog's two buttons, labelled text, in the given colours. */
    public static void DialogButton(Modifier modifier, ButtonColors colors, String text, Function0<Unit> onClick, Composer composer, int changed) {
        // Runs in the caller's group, with no restart scope of its own.
        SosDialogBodiesKt.sosDialogButton(modifier, colors, text, onClick, composer, 0);
    }
}
