package app.jalrevik;

import S.D_2;
import S.F_2;
import S.x0_2;

import com.torvitor.android.R;
import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import V.r_2;

public final class FlowFileIconLambda implements Function2 {
    public static final FlowFileIconLambda INSTANCE = new FlowFileIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        // Draws the nav_media drawable unless the low two bits of the second argument equal 2 and
        // composer.G() is true; then composer.V() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.G()) {
            x0_2.a(B_2.X(R.drawable.nav_media, composer, 0), null, null, ((D_2) composer.l(F_2.a)).f(), composer, 48, 4);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
