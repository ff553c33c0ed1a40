/*
 * One static, a single-element listOf. The list is immutable, so add or set throws.
 */
package ac;

import java.util.Collections;
import java.util.List;

/** Kotlin's collection builders under the decompiled code's invented name. */
public final class y_2 {
    private y_2() {
    }

    /** listOf(element) */
    public static <T> List<T> c(T element) {
        return Collections.singletonList(element);
    }
}
