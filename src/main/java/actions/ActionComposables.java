/*
 * Wraps the add-to-playlist button in a restart group for Java callers, so Compose can rerun this
 * call on its own.
 */
package actions;

import addtoplaylist.state.ComposeClickLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Action buttons the decompiled code calls with an explicit Composer; the bodies are in ActionBodies.kt. */
public final class ActionComposables {
    private ActionComposables() {
    }

    /** A file's add-to-playlist action, which grows into place as it shows; a tap calls onClick (ComposeClickLambda kind 4). */
    public static void AnimatedActionButton(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        Composer c = composer.startRestartGroup(-547411529);
        // The body gets changed 0, so it compares each argument itself instead of trusting the
        // caller's flags.
        ActionBodiesKt.addToPlaylistAction(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            // scope is null when nothing inside can trigger recomposition. Otherwise it keeps a
            // ComposeClickLambda with the same arguments for Compose to call on recomposition.
            scope.updateScope(new ComposeClickLambda(changed, 4, modifier, onClick));
        }
    }
}
