/*
 * Gives Kotlin two Java entry points: invoke3 casts a lambda to a raw Function3 and calls it with
 * a scope, a Composer and changed flags, and renderSettingsItem draws a settings item through its
 * renderer.
 */
package uishims;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Calls a composable lambda of a scope (a Function3 of the scope, the composer and the changed
 * flags) from Kotlin: a Kotlin cast to a scoped composable function type checks the arity, which a
 * ComposableLambda, a Function2 first, fails.
 */
public final class LambdaCalls {
    private LambdaCalls() {
    }

    public static void invoke3(Object lambda, Object scope, Composer composer, int changed) {
        ((Function3) lambda).invoke(scope, composer, changed);
    }

    /** A settings item's content (a @Composable render of its list item's scope), for its Function3 form. */
    public static kotlin.Unit renderSettingsItem(app.settings.SettingsItemRenderer renderer,
            androidx.compose.foundation.lazy.LazyItemScope scope, Composer composer) {
        // The changed flags are 0, and returning Unit lets this call serve as a Function3 body.
        renderer.render(scope, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
