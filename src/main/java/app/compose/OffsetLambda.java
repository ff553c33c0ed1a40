/*
 * Re-enters a ProfileMapper composable with two stored long values and the received composer:
 * caseIndex 0 calls primaryContent, and any other value calls secondaryContent.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import profile.ProfileMapper;

public final class OffsetLambda implements Function2 {

    public final int caseIndex;

    public final long first;

    public final long second;

    /**
     * The flags forwarded on re-entry; the value passed to invoke is unboxed but otherwise not
     * used.
     */
    public final int changed;

    public OffsetLambda(int changed, int caseIndex, long first, long second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                ((Number) changedArg).intValue();
                // Bit 0 is set first, so stored 0 reaches V.e_2.b0 as 1 and stored 1 stays 1.
                int changedFlags = V.e_2.b0(this.changed | 1);
                ProfileMapper.primaryContent(this.first, this.second, (androidx.compose.runtime.Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                int changedFlags2 = V.e_2.b0(this.changed | 1);
                ProfileMapper.secondaryContent(this.first, this.second, (androidx.compose.runtime.Composer) composerArg, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
