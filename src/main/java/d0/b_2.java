package d0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt under the decompiled code's invented name. */
public final class b_2 {
    private b_2() {
    }

    /** rememberComposableLambda(key, tracked = true, block) */
    public static ComposableLambda c(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** composableLambda(composer, key, tracked = true, block) */
    public static ComposableLambda b(Composer composer, int key, Object block) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
