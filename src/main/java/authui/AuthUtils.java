/*
 * A Java entry point that composes the confirmation button inside its own restart group. It then
 * registers a ComposeClickLambda so Compose can call it again with the same arguments.
 */
package authui;

import addtoplaylist.state.ComposeClickLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The sign-in area's pieces the decompiled code calls with an explicit Composer; the bodies are in AuthBodies.kt. */
public final class AuthUtils {
    /**
     * There are no instances; the class only holds static composables.
     */
    private AuthUtils() {
    }

    /**
     * The button at the bottom of the password reset's confirmation step (the code and the new
     * password), labelled with the update; a tap calls onClick (ComposeClickLambda kind 2).
     */
    public static void ConfimationViewBottom(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(-1626398157);
        // The body runs with the composer of the group just started, so it belongs to that group.
        AuthBodiesKt.confirmationButton(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means the group needs no restart, so nothing is registered.
        if (scope != null) {
            scope.updateScope(new ComposeClickLambda(changed, 2, modifier, onClick));
        }
    }
}
