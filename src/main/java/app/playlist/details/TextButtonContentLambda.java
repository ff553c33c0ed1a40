/*
 * Adapts TextButtonContent to Function3 so it can serve as a button row's content lambda. invoke
 * passes the row scope, composer and changed flags on untouched and returns Unit.
 */
package app.playlist.details;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * TextButtonContent as the composable lambda of a button's row that ContentLambdas keeps (a
 * function of the scope, the composer and the changed flags): the object's composable invoke.
 */
public final class TextButtonContentLambda implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * One stateless instance is shared by every caller, and the private constructor keeps it the
     * only one.
     */
    public static final TextButtonContentLambda INSTANCE = new TextButtonContentLambda();

    private TextButtonContentLambda() {
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        TextButtonContent.INSTANCE.invoke(scope, composer, changed);
        return Unit.INSTANCE;
    }
}
