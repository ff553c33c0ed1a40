/*
 * Turns a key, a block and the current composer into a ComposableLambda by calling d0.b_2.c with
 * them in that order; lambda.ComposableLambdaFactory.remember reaches it through create.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** ComposableLambdaKt under the decompiled code's invented name. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block), as d0.b_2.c makes it */
    public static ComposableLambda create(int key, Object block, Composer composer) {
        return d0.b_2.c(key, block, composer);
    }
}
