/*
 * Forwards a stored content lambda and two slot lambdas to ButtonComposables.slotButton with flags
 * 0, or skips the group when the incoming flags and composer allow it. The three switch branches
 * share one body, so caseIndex does not change what is drawn.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import buttons.ButtonComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutSlotLambda implements Function2 {

    /**
     * 0, 1 and every other value each map to a branch with the same body.
     */
    public final int caseIndex;

    public final Function2 content;

    /**
     * firstSlot and secondSlot reach slotButton in that order, after content; swapping them at
     * construction swaps which slotButton parameter each one fills.
     */
    public final Function2 firstSlot;

    public final Function2 secondSlot;

    public LayoutSlotLambda(ComposableLambda content, Function2 firstSlot, Function2 secondSlot, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The incoming flags only decide skipping and are not forwarded; flags 2 with a
                // composer that may skip are skipped, while flags 3 give 3 & 3 = 3 and run.
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The content is cast back to ComposableLambda, so the constructor's ComposableLambda type is what
                    // keeps this cast from failing.
                    ButtonComposables.slotButton((ComposableLambda) this.content, this.firstSlot, this.secondSlot, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    ButtonComposables.slotButton((ComposableLambda) this.content, this.firstSlot, this.secondSlot, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                // A caseIndex such as 7 lands here and behaves exactly as case 0.
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    ButtonComposables.slotButton((ComposableLambda) this.content, this.firstSlot, this.secondSlot, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
