/*
 * Re-exports DurationUnit.MILLISECONDS as a static constant; it is the same enum value.
 */
package duration;

import kotlin.time.DurationUnit;

/** The decompiled code's name for kotlin.time.DurationUnit: its constants, handed on. */
public final class TimeUnit2 {
    private TimeUnit2() {
    }

    public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;
}
