/*
 * Gets composable lambdas remembered in the current composition through either of the runtime's
 * two entry points.
 */
package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /**
     * rememberComposableLambda(key, tracked = true, block). A block that is a composable lambda
     * already (a Kotlin lambda written for the decompiled code's lambda class) is its own restart
     * group and is handed on as it is: remembered inside another, it skipped when only what it
     * captured changed.
     */
    public static ComposableLambda c(int key, Object block, Composer composer) {
        // The key and composer are unused on this path, so nothing new is remembered and the same
        // instance comes back on every call.
        if (block instanceof ComposableLambda) return (ComposableLambda) block;
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** composableLambda(composer, key, tracked = true, block) */
    public static ComposableLambda b(Composer composer, int key, Object block) {
        // Here every block is remembered under key, and no composable lambda is passed through.
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
