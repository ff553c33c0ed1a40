/*
 * Singleton composable lambda that emits one icon through painterIcon, tinted with the white
 * color. Its modifier is built from black at 0.4 alpha, the circle shape and the value 4. It
 * returns Unit whether it draws or skips.
 */
package app.vallarel;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import uishims.PlayerShims;
import uishims.ValueShims;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import material.IconFunctionsKt;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.PaddingKt;

import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderIconContent implements Function2 {
    public static final PlaceholderIconContent INSTANCE = new PlaceholderIconContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // With change flags 6, 6 & 3 is 2, so a skipping composer keeps its last output; flags 3
        // or 0, or a composer that is not skipping, draw again.
        if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.a_2.i(a_2.b(Modifier.Companion, ValueShims.colorWithAlpha(ValueShims.getBlackColor(), 0.4f), RoundedCornerShapeKt.getCircleShape()), 4);
            IconFunctionsKt.painterIcon(B_2.X(2131231153, composer, 0), null, modifier, PlayerShims.getWhiteColor(), composer, 3120, 0);
        }
        return Unit.INSTANCE;
    }

}
