/*
 * Builds a button body: unless the group may be skipped, it wraps the stored image and color in a
 * ColorTextLambda (case 0) as inner content under key 969304430 and passes that, with the click
 * handler and modifier, to S.v0_2.a.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    public final Function0 onClick;

    public final Modifier modifier;

    public final Painter image;

    public final long color;

    public ButtonContentLambda(Function0 onClick, Modifier modifier, Painter image, long color) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.image = image;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two flag bits equal 2 and the composer allows skipping; flags 6
        // give 6 & 3 = 2 and may skip, flags 1 give 1 and always run.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            ComposableLambda imageContent = d0.b_2.c(969304430, new ColorTextLambda(this.image, this.color, 0), composer);
            S.v0_2.a(this.onClick, this.modifier, false, null, imageContent, composer, 24576, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
