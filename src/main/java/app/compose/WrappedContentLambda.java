/*
 * Runs a ContentProvider and then a stored two-argument content lambda in one composer, unless the
 * group may skip. All twelve switch branches have the same body, so caseIndex only chooses among
 * equal branches. Unlike the other skip tests in these files, this one masks the flags with 11
 * instead of 3.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import provider.ContentProvider;

/**
 * Extends kotlin.jvm.internal.Lambda with arity 2, set by super(2), matching Function2.
 */
public final class WrappedContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {

    /**
     * Any int is valid: 0 to 10 reach numbered branches and anything else the default branch, all
     * with the same body.
     */
    public final int caseIndex;

    /**
     * Called first on every run that is not skipped, with the constant 8 and the composer.
     */
    public final ContentProvider provider;
    /**
     * Built from a ComposableLambda but stored as Function2; it is called with the composer and
     * the constant 6, never with the incoming flags.
     */
    public final Function2 content;

    public WrappedContentLambda(ContentProvider provider, androidx.compose.runtime.internal.ComposableLambda composableLambda, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.provider = provider;
        this.content = composableLambda;
    }

    // Every case does the same: skip when nothing changed, else let the provider run before the content.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Mask 11 keeps bits 0, 1 and 3; flags 2 and 6 both give 2 and may skip, while 10
                // gives 10 and always runs, though 10 & 3 would be 2.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Both calls get the same composer, provider first; swapping them changes the
                    // order in which their work reaches the composer.
                    this.provider.provide(8, composer);
                    this.content.invoke(composer, 6);
                } else {
                    // Taken only when the mask gives exactly 2 and composer.getSkipping() is true;
                    // flags 2 on a composer that cannot skip still run both calls.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 11) != 2 || !composer2.getSkipping()) {
                    this.provider.provide(8, composer2);
                    this.content.invoke(composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                int changed3 = ((Number) changedArg).intValue();
                // Flags 0 give 0 & 11 = 0, so this branch runs even on a composer that could skip.
                if ((changed3 & 11) != 2 || !composer3.getSkipping()) {
                    this.provider.provide(8, composer3);
                    this.content.invoke(composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                int changed4 = ((Number) changedArg).intValue();
                // Flags 8 give 8 & 11 = 8, which forces a run like any result other than 2.
                if ((changed4 & 11) != 2 || !composer4.getSkipping()) {
                    this.provider.provide(8, composer4);
                    this.content.invoke(composer4, 6);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) composerArg;
                int changed5 = ((Number) changedArg).intValue();
                // Flags 4 give 4 & 11 = 0, since bit 2 lies outside the mask, so they run.
                if ((changed5 & 11) != 2 || !composer5.getSkipping()) {
                    this.provider.provide(8, composer5);
                    this.content.invoke(composer5, 6);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) composerArg;
                int changed6 = ((Number) changedArg).intValue();
                // Flags 14 give 14 & 11 = 10 and run; flags 6 give 2 and may skip, because bit 2
                // is masked out.
                if ((changed6 & 11) != 2 || !composer6.getSkipping()) {
                    this.provider.provide(8, composer6);
                    this.content.invoke(composer6, 6);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) composerArg;
                int changed7 = ((Number) changedArg).intValue();
                if ((changed7 & 11) != 2 || !composer7.getSkipping()) {
                    this.provider.provide(8, composer7);
                    this.content.invoke(composer7, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) composerArg;
                int changed8 = ((Number) changedArg).intValue();
                if ((changed8 & 11) != 2 || !composer8.getSkipping()) {
                    // The content sees 6 whatever flags arrived; incoming 3 or 10 still hand it 6.
                    this.provider.provide(8, composer8);
                    this.content.invoke(composer8, 6);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) composerArg;
                int changed9 = ((Number) changedArg).intValue();
                if ((changed9 & 11) != 2 || !composer9.getSkipping()) {
                    this.provider.provide(8, composer9);
                    this.content.invoke(composer9, 6);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) composerArg;
                int changed10 = ((Number) changedArg).intValue();
                if ((changed10 & 11) != 2 || !composer10.getSkipping()) {
                    this.provider.provide(8, composer10);
                    this.content.invoke(composer10, 6);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) composerArg;
                int changed11 = ((Number) changedArg).intValue();
                if ((changed11 & 11) != 2 || !composer11.getSkipping()) {
                    this.provider.provide(8, composer11);
                    this.content.invoke(composer11, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Values below 0 or above 10, such as -1 or 11, arrive here and behave as case 0.
            default:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) composerArg;
                int changed12 = ((Number) changedArg).intValue();
                if ((changed12 & 11) != 2 || !composer12.getSkipping()) {
                    this.provider.provide(8, composer12);
                    this.content.invoke(composer12, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
