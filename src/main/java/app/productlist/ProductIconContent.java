/*
 * Composable body that draws a single tinted icon, or skips when the composer reports nothing
 * changed. It captures no state, so one shared instance serves every use.
 */
package app.productlist;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconFunctionsKt;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductIconContent implements Function2 {
    public static final ProductIconContent instance = new ProductIconContent();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flagBits = ((Number) p1).intValue();
        // Skip drawing when nothing changed and the composer allows skipping
        if ((flagBits & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes the result of B_2.X for the drawable resource to painterIcon, tinted with the
            // icon color from the current ColorScheme composition local.
            IconFunctionsKt.painterIcon(B_2.X(2131231414, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
