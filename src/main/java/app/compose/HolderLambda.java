package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs the content with a fixed first argument; case 0 differs from the others.
 */
public final class HolderLambda implements Function2 {

    public final int caseIndex;

    public final mc.l content;

    public HolderLambda(d0.a_2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read before the switch, but only cases 1 and default use it.
        h0.m_2 companion = h0.m_2.d;
        mc.l content = this.content;
        switch (this.caseIndex) {
            case 0:
                V.r_2 composer = (V.r_2) composerArg;
                // Skips only when the low two bits equal 2 and G() allows it.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.G()) {
                    // Case 0 passes the layout value c_2.a instead of the companion; flags are
                    // always 54.
                    content.g(androidx.compose.foundation.layout.c_2.a, composer, 54);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                V.r_2 composer2 = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.G()) {
                    content.g(companion, composer2, 54);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            default:
                V.r_2 composer3 = (V.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.G()) {
                    content.g(companion, composer3, 54);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
        }
    }
}
