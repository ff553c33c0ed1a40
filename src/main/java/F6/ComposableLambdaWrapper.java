/*
 * A Function3 used as a scaffold slot that draws a snackbar host for a captured SnackbarHostState
 * and ignores its scope argument.
 */
package F6;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A composable lambda of the main screen's scaffold; kind 1: the snackbar host of the captured state. */
public final class ComposableLambdaWrapper implements Function3 {
    public final int kind;
    public final Object captured;

    public ComposableLambdaWrapper(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object scaffoldState, Object composer, Object changed) {
        // kind is never checked, so captured must be a SnackbarHostState or the cast throws
        // ClassCastException. The incoming changed mask is dropped and 0 passed.
        uishims.MainShims.snackbarHost((SnackbarHostState) captured, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
