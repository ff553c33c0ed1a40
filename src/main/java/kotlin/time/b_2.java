/*
 * Makes durations, held as raw longs, from an Int or Long count of a unit through Durations.
 */
package kotlin.time;

import duration.Durations;

/** The decompiled code's name for kotlin.time's toDuration functions (a Duration is its long here). */
public final class b_2 {
    private b_2() {
    }

    /** Int.toDuration(unit) */
    public static long f(int value, DurationUnit unit) {
        // f(5, DurationUnit.SECONDS) gives the long for five seconds.
        return Durations.toDuration(value, unit);
    }

    /** Long.toDuration(unit) */
    public static long g(long value, DurationUnit unit) {
        return Durations.toDuration(value, unit);
    }
}
