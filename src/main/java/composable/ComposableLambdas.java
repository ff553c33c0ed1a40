/*
 * Remembers a composable lambda by key in the current composition and wraps it.
 */
package composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose runtime's rememberComposableLambda under the name of app/ui/CategoryComposables.kt. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block), of two or three parameters */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // Unlike ComposableLambdaFactory.create, this never passes an existing composable lambda
        // through: every block is remembered under key.
        return new ComposableLambda(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54));
    }
}
