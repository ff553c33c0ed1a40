/*
 * Lets Java code that holds a Composer draw the dialog's confirming button. DialogButton opens a
 * restart group, draws the Kotlin body inside it, then registers a ComposeClickLambda so the group
 * can later be redrawn with the same arguments.
 */
package mapping;

import addtoplaylist.state.ComposeClickLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The account dialogs' pieces the decompiled code calls with an explicit Composer; the bodies are in ProfileBodies.kt. */
public final class ProfileMapper {
    private ProfileMapper() {
    }

    /** The confirming button of the account's questions (log out, delete the account); a tap calls onClick (ComposeClickLambda kind 3). */
    public static void DialogButton(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(1874533215);
        // The body gets a changed mask of 0, so none of the caller's knowledge about its arguments
        // is passed on.
        ProfileBodiesKt.confirmButton(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // endRestartGroup returns null when nothing in the group read state, and then no restart
        // lambda is needed.
        if (scope != null) {
            scope.updateScope(new ComposeClickLambda(changed, 3, modifier, onClick));
        }
    }
}
