/*
 * Reads a duration, held as a raw long, as whole milliseconds through Durations.
 */
package kotlin.time;

import duration.Durations;

/** The decompiled code's name for Duration's members (a Duration is its long here). */
public final class a_2 {
    private a_2() {
    }

    /** Duration.inWholeMilliseconds */
    public static long d(long duration) {
        return Durations.inWholeMilliseconds(duration);
    }
}
