/*
 * Composable body that draws the nav_media drawable through x0_2.a, tinted with a color derived
 * from the Colors the composer supplies.
 */
package app.jalrevik;

import androidx.compose.material.Colors;
import S.F_2;
import S.x0_2;

import com.torvitor.android.R;
import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FlowFileIconLambda implements Function2 {
    public static final FlowFileIconLambda INSTANCE = new FlowFileIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits of the changed flags equal 2 and the
        // composer reports that it may skip.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            x0_2.a(B_2.X(R.drawable.nav_media, composer, 0), null, null, S.AliasesKt.f((Colors) composer.consume(F_2.a)), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
