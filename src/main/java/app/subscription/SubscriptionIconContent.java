/*
 * Composable body that draws a fixed drawable icon, tinted with a content color taken from the
 * current Material 3 ColorScheme. It skips its work when Compose reports nothing changed.
 */
package app.subscription;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.runtime.Composer;

import uishims.ValueShims;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionIconContent implements Function2<Object, Object, Object> {
    public static final SubscriptionIconContent INSTANCE = new SubscriptionIconContent();

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changed).intValue();
        // Composes unless the low two bits of changed equal 2 while the composer is skipping. For
        // example, changed = 2 with skipping set jumps to the group end, and changed = 0 always
        // draws.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // drawable resource id of the icon
            int iconRes = 2131231153;
            // The tint is read from LocalColorScheme at this call, so a theme change recomposes
            // the icon with the new color.
            S.x0_2.a(B_2.X(iconRes, composer, 0), null, null, ValueShims.contentColorOf((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 48, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
