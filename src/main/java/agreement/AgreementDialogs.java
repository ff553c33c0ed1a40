/*
 * Two composables for Java callers. Each wraps its body in its own restart group with a fixed key.
 * Each then registers an ActionDialogContent that carries the same arguments: kind 0 for the
 * dialog, kind 1 for the content.
 */
package agreement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.ui2.ActionDialogContent;
import dialogs.SosDialogBodiesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The SOS agreement dialog, as app/ui2's decompiled lambdas call it with an explicit Composer: the
 * dialog draws SosScreenContent kind 0, which draws AgreementDialogContent; the bodies are in
 * dialogs/SosDialogBodies.kt.
 */
public final class AgreementDialogs {
    private AgreementDialogs() {
    }

    /** The agreement in a dialog; restarts through ActionDialogContent kind 0. */
    public static void AgreementDialog(Modifier modifier, Function0<Unit> onCancel, Function0<Unit> onAgree, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1232201346);
        // The body gets changed 0, so it checks each argument itself.
        SosDialogBodiesKt.sosAgreementDialog(modifier, onCancel, onAgree, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // scope is null when nothing read inside can trigger recomposition, and then no restart
        // lambda is registered.
        if (scope != null) {
            // The restart lambda gets the caller's changed, not 0, along with the same arguments.
            scope.updateScope(new ActionDialogContent(modifier, onCancel, onAgree, changed, 0));
        }
    }

    /** The agreement's content: the SOS title, message and two buttons; restarts through ActionDialogContent kind 1. */
    public static void AgreementDialogContent(Modifier modifier, Function0<Unit> onCancel, Function0<Unit> onAgree, Composer composer, int changed) {
        // This key differs from the dialog's, so the two groups stay apart in the slot table.
        Composer c = composer.startRestartGroup(1030512211);
        SosDialogBodiesKt.sosAgreementContent(modifier, onCancel, onAgree, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionDialogContent(modifier, onCancel, onAgree, changed, 1));
        }
    }
}
