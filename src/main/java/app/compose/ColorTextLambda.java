package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the image tinted with color; both branches do the same.
 */
public final class ColorTextLambda implements Function2 {

    public final int caseIndex;

    public final t0.c_2 image;

    public final long color;

    public ColorTextLambda(t0.c_2 image, long color, int caseIndex) {
        this.caseIndex = caseIndex;
        this.image = image;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                V.r_2 composer = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.G()) {
                    // Passes 48 as flags and 4 as the default mask, with both middle arguments
                    // left null.
                    S.x0_2.a(this.image, null, null, this.color, composer, 48, 4);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                V.r_2 composer2 = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.G()) {
                    S.x0_2.a(this.image, null, null, this.color, composer2, 48, 4);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
