/*
 * Java entry points for the challenge tile and its progress bar. ProductItem wraps
 * ProductItems.productItem in a restart group and registers ProductTileLambda to call it again
 * with the same arguments. ProductProgress calls straight through to productProgress.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.challenges.ProductTileLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The challenge tiles' composables, called with an explicit Composer by the decompiled lambdas. */
public final class ProductViews {
    private ProductViews() {
    }

    /** A challenge's tile (productItem); it recomposes through ProductTileLambda. */
    public static void ProductItem(String productName, String iconUrl, int index, int total, Function0<Unit> onClick,
            Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1524376532);
        ProductItems.productItem(productName, iconUrl, index, total, onClick, modifier, composer, 0);
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The captured arguments, with index standing as the done count, are what a restart
            // redraws the tile with.
            scope.updateScope(new ProductTileLambda(productName, iconUrl, index, total, onClick, modifier, changed));
        }
    }

    /** The tasks-done bar (productProgress). */
    public static void ProductProgress(float fraction, int changed, Composer composer, Modifier modifier) {
        // Parameters are reordered to fit the Kotlin function, and 0 is passed as its change
        // flags, so productProgress compares fraction and modifier itself.
        ProductItems.productProgress(fraction, modifier, composer, 0);
    }
}
