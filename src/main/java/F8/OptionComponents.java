/*
 * Restartable wrapper for a subscription option row. It opens a restart group, draws the body and
 * then closes the group. If the composer hands back a scope, it registers a ScreenContentLambda
 * that runs the same option again when that scope is invalidated.
 */
package F8;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.category.ScreenContentBodiesKt;
import app.category.ScreenContentLambda;
import app.subscription.SubscriptionProductState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A composable that app.category.ScreenContentLambda restarts (kind 2), in its own restart group;
 * the body is in app/category/ScreenContentBodies.kt.
 */
public final class OptionComponents {
    // Callbacks come typed Object: ScreenContentLambda casts them to the kotlin.jvm.functions types,
    // which Kotlin does not take where a Java parameter reads Function0/Function1.
    private OptionComponents() {
    }

    /** A plan to choose; a tap calls onClick. */
    public static void OptionItem(SubscriptionProductState option, boolean selected, Object onClick, Modifier modifier, Composer composer, int changed) {
        // The group key ties stored slot state to this call site, so changing it drops that state
        // on the next composition.
        Composer c = composer.startRestartGroup(1386915266);
        // The body always gets changed 0, so it compares every argument itself rather than relying
        // on this caller's mask.
        ScreenContentBodiesKt.OptionItemBody(option, selected, (Function0<Unit>) onClick, modifier, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        // A null scope means there is nothing to restart; otherwise the lambda keeps the original
        // changed mask for the rerun.
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda(option, selected, (Function0<Unit>) onClick, modifier, changed));
        }
    }
}
