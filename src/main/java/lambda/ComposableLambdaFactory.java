/*
 * Gives a remembered composable lambda for a key and block by forwarding every call, unchanged, to
 * lambdas.ComposableLambdaFactory.create.
 */
package lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** ComposableLambdaKt under the decompiled code's invented name. */
public final class ComposableLambdaFactory {
    /**
     * Private constructor: the class only carries a static method.
     */
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return lambdas.ComposableLambdaFactory.create(key, block, composer);
    }
}
