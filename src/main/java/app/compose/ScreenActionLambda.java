/*
 * Re-enters a screen composable with the received composer: caseIndex 0 calls
 * ScreenContent.render, and any other value calls ScreenContentBuilder.build.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screen.ScreenContent;
import screenbuilder.ScreenContentBuilder;

public final class ScreenActionLambda implements Function2 {

    public final int caseIndex;

    /**
     * Flags for re-entry; the value given to invoke is unboxed and otherwise ignored.
     */
    public final int changed;

    public ScreenActionLambda(int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                ((Number) changedArg).intValue();
                // The | 1 sets bit 0 before V.e_2.b0, so stored 6 becomes 7.
                int changedFlags = V.e_2.b0(this.changed | 1);
                ScreenContent.render(changedFlags, (androidx.compose.runtime.Composer) composerArg);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                int changedFlags2 = V.e_2.b0(this.changed | 1);
                // Same flag step as case 0; a caseIndex of 5, for example, lands here.
                ScreenContentBuilder.build(changedFlags2, (androidx.compose.runtime.Composer) composerArg);
                return Unit.INSTANCE;
        }
    }
}
