/*
 * A stateless composable body, shared through the instance singleton, that draws one fixed
 * drawable resource as an icon tinted with the current color scheme's icon color.
 */
package app.ui.webinar;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.IconFunctionsKt;

public final class ImageContentLambda implements Function2 {
    public static final ImageContentLambda instance = new ImageContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // When the low two flag bits equal 2 and the composer is skipping, nothing is drawn and
        // the composer jumps past the group.
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconFunctionsKt.painterIcon(B_2.X(2131231414, composer, 0), null, null, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).iconColor(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
