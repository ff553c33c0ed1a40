/*
 * Gets a composable lambda remembered in the current composition and wraps it for Java callers.
 */
package composable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Compose runtime's rememberComposableLambda under the decompiled code's invented name. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block): the composition's lambda of this key, its block updated (d0.b_2.c). */
    public static ComposableLambda create(int key, Function2<?, ?, ?> block, Composer composer) {
        // Because this goes through d0.b_2.c, a block that is already a runtime composable lambda
        // is wrapped as it is.
        return new ComposableLambda(d0.b_2.c(key, block, composer));
    }
}
