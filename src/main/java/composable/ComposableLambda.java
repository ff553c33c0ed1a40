/*
 * Adapts the runtime's composable lambda to a plain two-argument function, so Java callers can
 * invoke it with a composer and changed flags. It also hands out the wrapped runtime object when
 * an API needs that type itself.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose runtime's ComposableLambda (a composable lambda: its block in a restart group of its
 * own key) under the decompiled code's invented name. A static slot builds one once from its
 * block, as `new ComposableLambda(block, tracked, key)`; ComposableLambdaFactory remembers one in a
 * composition.
 */
public final class ComposableLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Every call goes to this runtime object, and the wrapper keeps no state of its own.
     */
    private final androidx.compose.runtime.internal.ComposableLambda lambda;

    public ComposableLambda(Function2<?, ?, ?> block, boolean tracked, int key) {
        // The instance is built outside any composition and is not remembered, so each
        // construction makes a new one.
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    /**
     * Package-private, so only the factories can wrap a lambda already remembered in a
     * composition.
     */
    ComposableLambda(androidx.compose.runtime.internal.ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        lambda.invoke(composer, changed);
        return Unit.INSTANCE;
    }

    /** The runtime's lambda itself, as a content of one parameter (an AnimatedVisibilityScope's) takes it. */
    public Object asContent() {
        return lambda;
    }
}
