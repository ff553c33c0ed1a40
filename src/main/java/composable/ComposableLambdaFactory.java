package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Compose runtime's rememberComposableLambda under the decompiled code's invented name. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the composition's lambda of this key, its block updated. */
    public static ComposableLambda create(int key, Function2<?, ?, ?> block, Composer composer) {
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54));
    }
}
