/*
 * Calls Kotlin's index-overflow check from Java.
 */
package collections;

/** Kotlin's collection checks, under the decompiled code's invented name. */
public final class CalendarSaver {
    /**
     * Static-only holder, so it is never instantiated.
     */
    private CalendarSaver() {
    }

    /** CollectionsKt.throwIndexOverflow: an index of a for-each loop past Integer.MAX_VALUE */
    public static void throwIndexOverflow() {
        // This always throws, so callers never continue past it.
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
