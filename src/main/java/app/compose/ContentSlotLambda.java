/*
 * Calls the stored three-argument content with the stored RowScope as its first argument, the
 * composer and flags 0, or skips the group when the incoming flags and composer allow it; the
 * three switch branches share one body, so caseIndex does not change behaviour.
 */
package app.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function2 {

    /**
     * 0, 1 and every other value each reach a branch with the same body.
     */
    public final int caseIndex;

    public final Function3 content;

    public final RowScope scope;

    public ContentSlotLambda(Function3 content, RowScope scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The content always receives fixed flags 0; the incoming value only decides
                // skipping, e.g. 6 & 3 = 2 may skip while 5 & 3 = 1 always runs.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    this.content.invoke(this.scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    this.content.invoke(this.scope, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    this.content.invoke(this.scope, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
