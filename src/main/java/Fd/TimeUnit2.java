/*
 * Exposes kotlin.time's milliseconds unit as a static field for Java code that builds Durations.
 */
package Fd;

import kotlin.time.DurationUnit;

/** kotlin.time's DurationUnit constants under the decompiled code's invented name. */
public final class TimeUnit2 {
    public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;

    private TimeUnit2() {
    }
}
