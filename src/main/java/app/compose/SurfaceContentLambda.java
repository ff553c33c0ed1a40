/*
 * Unless the group may skip, adjusts the stored modifier through c_2.n, builds a rounded corner
 * shape from 30 and a color from the current Colors, and hands these with a SettingsItemContent
 * body under key 715893193 to S.U_2.b.
 */
package app.compose;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {

    /**
     * Used only for the outer call; the other seven fields go to SettingsItemContent in
     * declaration order.
     */
    public final Modifier modifier;

    public final int first;

    public final int second;

    /**
     * Boxed, so it may be null; it is passed on to SettingsItemContent without a check here.
     */
    public final Integer optionalValue;

    public final Function0 action;

    public final int third;

    public final ButtonColors colors;

    public final Function0 secondaryAction;

    public SurfaceContentLambda(Modifier modifier, int first, int second, Integer optionalValue, Function0 action, int third, ButtonColors colors, Function0 secondaryAction) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.optionalValue = optionalValue;
        this.action = action;
        this.third = third;
        this.colors = colors;
        this.secondaryAction = secondaryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier wrappedModifier = androidx.compose.foundation.layout.c_2.n(this.modifier, null, 3);
            androidx.compose.foundation.shape.RoundedCornerShape shape = M.e_2.a(30);
            // composer.consume returns the current value for S.F_2.a, cast to Colors, and
            // surfaceColor turns it into the long color that is passed on.
            long color = uishims.ComposableShims.surfaceColor((Colors) composer.consume(S.F_2.a));
            S.U_2.b(wrappedModifier, shape, color, 0.0f, d0.b_2.c(715893193, new SettingsItemContent(this.first, this.second, this.optionalValue, this.action, this.third, this.colors, this.secondaryAction), composer), composer, 1572864, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
