package app.ui.webinar;

import S.D_2;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ColorSchemeLocal;
import material.IconFunctionsKt;

public final class ImageContentLambda implements Function2 {
    public static final ImageContentLambda instance = new ImageContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        V.r_2 composer = (V.r_2) composerArg;
        // The low two flag bits equal to 2 with G true means skip via V instead of drawing.
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.G()) {
            composer.V();
        } else {
            // Same icon drawing path as IconContentLambda, differing only in the resource id.
            IconFunctionsKt.icon(B_2.X(2131231414, composer, 0), null, null, ((D_2) composer.l(ColorSchemeLocal.colorScheme)).f(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
