/*
 * Invokes the stored three-argument content with a fixed first argument, the composer and flags
 * 54, unless the group may be skipped. caseIndex 0 passes androidx.compose.foundation.layout.c_2.a
 * as that first argument; any other value passes h0.m_2.d.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HolderLambda implements Function2 {

    public final int caseIndex;

    public final kotlin.jvm.functions.Function3 content;

    /**
     * The content must arrive as a ComposableLambda, though the field keeps it only as Function3,
     * which is all invoke needs.
     */
    public HolderLambda(androidx.compose.runtime.internal.ComposableLambda content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only case 1 and the default branch pass this value on.
        androidx.compose.ui.Modifier companion = h0.m_2.d;
        kotlin.jvm.functions.Function3 content = this.content;
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Skips only when the low two flag bits are 2 and the composer allows it; the
                // content gets 54 regardless of the incoming flags, so incoming 1 still yields 54.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    content.invoke(androidx.compose.foundation.layout.c_2.a, composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    content.invoke(companion, composer2, 54);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    content.invoke(companion, composer3, 54);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
