/*
 * Gives Java callers another entry to b_2.c.
 */
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** ComposableLambdaKt's remembered composable lambda under another of the decompiled code's names. */
public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda create(int key, Object block, Composer composer) {
        // A block that is already a composable lambda therefore comes back unchanged and
        // unremembered.
        return b_2.c(key, block, composer);
    }
}
