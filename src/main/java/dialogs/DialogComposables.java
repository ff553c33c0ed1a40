/*
 * Puts the paywall plan list behind a static call that takes an explicit Composer. It opens a
 * restart group, resolves the modifier, draws through DialogBodiesKt.subscriptionPlans and
 * registers ComposeContentLambda to replay the call.
 */
package dialogs;

import addtoplaylist.state.ComposeContentLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.subscription.SubscriptionState;

/** A piece of the paywall the decompiled code calls with an explicit Composer; the body is in DialogBodies.kt. */
public final class DialogComposables {
    private DialogComposables() {
    }

    /**
     * The paywall's plans: the horizontal ones in a row that scrolls, then the vertical ones, the
     * selected plan marked; a tap selects a plan (ComposeContentLambda kind 2).
     */
    public static void StudentsSubscriptionDialog(SubscriptionState state, Modifier modifier, Composer composer, int changed, int defaults) {
        Composer c = composer.startRestartGroup(1112440573);
        // Bit 2 of defaults, or a null modifier, falls back to Modifier.Companion; defaults 3, for
        // example, ignores any modifier passed.
        Modifier m = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        DialogBodiesKt.subscriptionPlans(state, m, c, 0);
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeContentLambda(state, m, changed, defaults, 2));
        }
    }
}
