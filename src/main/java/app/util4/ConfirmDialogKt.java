/*
 * Lets Java callers show the confirmation dialog with untyped callbacks.
 */
package app.util4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/** The main screen's confirmation dialog under the decompiled code's invented name. */
public final class ConfirmDialogKt {
    private ConfirmDialogKt() {
    }

    public static void confirmDialog(Modifier modifier, Object onConfirm, Object onCancel, Composer composer,
            int changed, int defaults) {
        // Both callbacks must be Function0 instances, or the casts throw ClassCastException before
        // the dialog is composed.
        uishims.ProfileCardShims.confirmDialog((Function0) onConfirm, (Function0) onCancel, composer, 0);
    }
}
