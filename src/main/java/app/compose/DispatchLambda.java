/*
 * Re-enters one of three composable functions with stored arguments: caseIndex 0 goes to
 * SectionContent.show, 1 to AuthUtils.authContent, and any other value to ComposeUtils.content.
 * Each branch passes the composer it receives and the stored modifier, but takes its flags from a
 * stored int rather than from the incoming value, which is only unboxed.
 */
package app.compose;

import auth.AuthUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import section.SectionContent;
import util.ComposeUtils;

public final class DispatchLambda implements Function2 {

    public final int caseIndex;

    public final int first;

    public final androidx.compose.ui.Modifier modifier;

    public final int second;

    /**
     * Always selects the default branch, where second carries the flags and first is passed
     * through unchanged.
     */
    public DispatchLambda(int first, int second, androidx.compose.ui.Modifier modifier) {
        this.caseIndex = 2;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        switch (this.caseIndex) {
            case 0:
                ((Number) changedArg).intValue();
                // Bit 0 is set before the flags go to V.e_2.b0; stored 4 becomes 5, stored 5 stays
                // 5.
                changedFlags = V.e_2.b0(this.first | 1);
                SectionContent.show(changedFlags, this.second, (androidx.compose.runtime.Composer) composerArg, this.modifier);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                changedFlags = V.e_2.b0(this.first | 1);
                AuthUtils.authContent(changedFlags, this.second, (androidx.compose.runtime.Composer) composerArg, this.modifier);
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                changedFlags = V.e_2.b0(this.second | 1);
                ComposeUtils.content(this.first, changedFlags, (androidx.compose.runtime.Composer) composerArg, this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * For cases 0 and 1, first carries the flags and second is passed as it is.
     */
    public DispatchLambda(androidx.compose.ui.Modifier modifier, int first, int second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }
}
