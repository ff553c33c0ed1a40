/*
 * The list is a fixed-size view of the array: set writes through to it, and add throws.
 */
package ac;

import java.util.Arrays;
import java.util.List;

/** Kotlin's collection builders under the decompiled code's invented name. */
public final class z_2 {
    private z_2() {
    }

    /** listOf(elements) */
    public static <T> List<T> h(T[] elements) {
        return Arrays.asList(elements);
    }
}
