/*
 * Adds count items to a lazy list from Java, passing key, content type and an untyped item content
 * straight to LazyListScope.items.
 */
package H;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * LazyListScope.items for an item content the decompiled code holds as a composable lambda of the
 * runtime: javac passes it on as the Function4 it is, where Kotlin's cast to a function type would
 * count its arity by the first FunctionN it implements.
 */
public final class LazyItems {
    private LazyItems() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Object itemContent) {
        // A null key makes items keyed by position; the cast throws ClassCastException if
        // itemContent is not a Function4.
        scope.items(count, key, contentType, (Function4) itemContent);
    }
}
