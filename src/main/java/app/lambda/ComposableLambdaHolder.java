/*
 * A static-only holder whose rememberLambda forwards key, block and composer unchanged to d0.b_2.c
 * and returns its ComposableLambda.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/** rememberComposableLambda under the decompiled code's invented name. */
public final class ComposableLambdaHolder {
    private ComposableLambdaHolder() {
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return d0.b_2.c(key, block, composer);
    }
}
