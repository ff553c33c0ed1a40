/*
 * Passes the stored image and color to S.x0_2.a inside a skippable group; both switch branches
 * have the same body, so caseIndex does not change the result.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorTextLambda implements Function2 {

    /**
     * Any value works: 0 takes the first branch and every other value takes the default branch,
     * which has the same body.
     */
    public final int caseIndex;

    public final Painter image;

    public final long color;

    public ColorTextLambda(Painter image, long color, int caseIndex) {
        this.caseIndex = caseIndex;
        this.image = image;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Runs unless the low two flag bits are 2 and skipping is allowed; with flags 2, 2
                // & 3 = 2, so a composer that may skip jumps to the group end instead.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    S.x0_2.a(this.image, null, null, this.color, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    S.x0_2.a(this.image, null, null, this.color, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
