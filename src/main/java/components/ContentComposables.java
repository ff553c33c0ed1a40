/*
 * Java entry points for three small composables, each following Compose's restart-group protocol.
 * Each opens a restart group under a fixed key, draws its piece from ContentPieces, then closes
 * the group. If Compose returns a scope, each registers a lambda that calls the same function
 * again with the same arguments when that scope is invalidated.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.animation.SliderContentLambda;
import app.ui.animation.ThemedContentLambda;
import app.ui.animation.ToggleContentLambda;

/**
 * The slider, themed and toggle contents that app.ui.animation's restart lambdas call with an
 * explicit Composer (declared nowhere in the first commit); each recomposes through its lambda and
 * draws ContentPieces.
 */
public final class ContentComposables {
    private ContentComposables() {
    }

    /** A slider at value over count steps. */
    public static void sliderContent(float value, int count, int changed, Composer composer) {
        // The key must stay unique and stable for this function. Changing it makes Compose treat
        // old and new groups as different and discard their remembered state.
        composer = composer.startRestartGroup(-1013545431);
        ContentPiecesKt.SliderPiece(value, count, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing read inside the group can change, and then no
        // restart lambda is needed.
        if (scope != null) {
            // The lambda keeps this call's arguments, including changed, so a restart redraws the
            // slider with the same value and count.
            scope.updateScope(new SliderContentLambda(value, count, changed));
        }
    }

    /** The theme's content box, enabled or not; defaultMask bit 1 means modifier is the default. */
    public static void themedContent(boolean enabled, Modifier modifier, Composer composer, int changed, int defaultMask) {
        composer = composer.startRestartGroup(-1902853264);
        // Mask value 2 replaces the caller's modifier with Modifier.Companion: a defaultMask of 2
        // or 3 ignores modifier, while 0 or 1 uses it.
        ContentPiecesKt.ThemedPiece(enabled, (defaultMask & 2) != 0 ? Modifier.Companion : modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The modifier and mask are stored as received, so the default is reapplied on each
            // restart.
            scope.updateScope(new ThemedContentLambda(enabled, modifier, changed, defaultMask));
        }
    }

    /** A toggle, selected or not; defaultMask bit 2 means modifier is the default. */
    public static void toggleContent(boolean selected, boolean enabled, Modifier modifier, Composer composer, int changed, int defaultMask) {
        composer = composer.startRestartGroup(1405390107);
        // Here the mask value is 4, because modifier is the third parameter: a defaultMask of 4
        // uses Modifier.Companion, while 2 keeps the caller's modifier.
        ContentPiecesKt.TogglePiece(selected, enabled, (defaultMask & 4) != 0 ? Modifier.Companion : modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToggleContentLambda(selected, enabled, modifier, changed, defaultMask));
        }
    }
}
