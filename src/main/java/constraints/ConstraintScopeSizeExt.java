/*
 * Draws the subscribe button inside its own restart group for callers that pass a Composer by
 * hand. It then registers a restart lambda so the runtime can redraw that group alone.
 */
package constraints;

import addtoplaylist.state.ComposeClickLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A button the decompiled code calls with an explicit Composer; the body is in ConstraintBodies.kt. */
public final class ConstraintScopeSizeExt {
    private ConstraintScopeSizeExt() {
    }

    /** The button that offers the plans to a user without a subscription; a tap calls onClick (ComposeClickLambda kind 5). */
    public static void ConstraintButton(int changed, Composer composer, Modifier modifier, Function0<Unit> onClick) {
        // The key must stay fixed so the group keeps its slot across recompositions.
        Composer c = composer.startRestartGroup(402857731);
        ConstraintBodiesKt.subscribeButton(modifier, onClick, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means nothing in the group can be invalidated, so nothing is registered.
        if (scope != null) {
            scope.updateScope(new ComposeClickLambda(changed, 5, modifier, onClick));
        }
    }
}
