package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs the held content with the stored scope; all three branches do the same, so caseIndex has no
 * effect today.
 */
public final class ContentSlotLambda implements Function2 {

    public final int caseIndex;

    public final mc.l content;

    public final G.a0_2 scope;

    public ContentSlotLambda(mc.l content, G.a0_2 scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                V.r_2 composer = (V.r_2) composerArg;
                // Draws unless the low two bits of changedArg are exactly 2 and G() allows
                // skipping; for example, 0 or 3 always draws.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.G()) {
                    // The content always gets 0 as its flags, whatever changedArg was.
                    this.content.g(this.scope, composer, 0);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                V.r_2 composer2 = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.G()) {
                    this.content.g(this.scope, composer2, 0);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            default:
                V.r_2 composer3 = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.G()) {
                    this.content.g(this.scope, composer3, 0);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
        }
    }
}
