/*
 * Returns the same d0.b_2.c call as ComposableLambdaFactory.create, but typed as a Function2 of
 * composer and int flags so callers can invoke it as content.
 */
package lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** rememberComposableLambda under the invented name of app/ui/support/UiUtils.kt (d0.b_2.c). */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> create(int key, Object block, Composer composer) {
        // Casting via Object gets past Java's generic type check; at run time only the raw
        // Function2 type is checked.
        return (Function2<Composer, Integer, Unit>) (Object) d0.b_2.c(key, block, composer);
    }
}
