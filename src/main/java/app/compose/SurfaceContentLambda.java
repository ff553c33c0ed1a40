package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every value the settings item needs and hands them, unchanged, to SettingsItemContent
 * inside a surface.
 */
public final class SurfaceContentLambda implements Function2 {

    public final h0.p_2 modifier;

    public final int first;

    public final int second;

    public final Integer optionalValue;

    public final Function0 action;

    public final int third;

    public final S.N_2 colors;

    public final Function0 secondaryAction;

    public SurfaceContentLambda(h0.p_2 modifier, int first, int second, Integer optionalValue, Function0 action, int third, S.N_2 colors, Function0 secondaryAction) {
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
        V.r_2 composer = (V.r_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.G()) {
            // The modifier is wrapped before the surface gets it; the null and 3 are passed as
            // given.
            h0.p_2 wrappedModifier = androidx.compose.foundation.layout.c_2.n(this.modifier, null, 3);
            M.d_2 shape = M.e_2.a(30);
            // The colour is read from the composer on every non-skipped call, so it follows
            // whatever S.F_2.a holds at that point.
            long color = ((S.D_2) composer.l(S.F_2.a)).j();
            // The inner content is built here with key 715893193, so it is only created on the
            // drawing path and never on a skip.
            S.U_2.b(wrappedModifier, shape, color, 0.0f, d0.b_2.c(715893193, new SettingsItemContent(this.first, this.second, this.optionalValue, this.action, this.third, this.colors, this.secondaryAction), composer), composer, 1572864, 56);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
