/*
 * Supplies the animated visibility's content lambda. The click, modifier and content captured at
 * construction are handed to CategoryShims.animatedButtonContent whenever the visibility invokes
 * it.
 */
package buttons;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The content of app.ui.AnimatedButton's animated visibility: the button itself, its content clickable. */
public final class ButtonContentLambda implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    /**
     * The three fields are set once by the constructor and only read in invoke.
     */
    private final Function0<Unit> onClick;
    private final Modifier modifier;
    private final Function2<? super Composer, ? super Integer, Unit> content;

    public ButtonContentLambda(Function0<Unit> onClick, Modifier modifier, Function2<? super Composer, ? super Integer, Unit> content) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        uishims.CategoryShims.animatedButtonContent(onClick, modifier, content, composer, 0);
        // Function3 must return Unit, so Java gives Kotlin callers the singleton.
        return Unit.INSTANCE;
    }
}
