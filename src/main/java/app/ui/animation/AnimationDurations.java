/*
 * Holds seven fixed animation and timeout durations. Each one is computed once in the static
 * initializer by passing a millisecond amount and TimeUnit2.MILLISECONDS to kotlin.time.b_2, and
 * other code reads the results directly.
 */
package app.ui.animation;

import duration.TimeUnit2;

import java.util.concurrent.TimeUnit;

public abstract class AnimationDurations {
    public static final long longTimeout;
    public static final long shortDelay;
    public static final long mediumDelay;
    public static final long longDelay;
    public static final long extraLongDelay;
    public static final long mediumShortDelay;
    public static final long standardDelay;

    static {
        // Two minutes and eleven seconds.
        longTimeout = kotlin.time.b_2.g(TimeUnit.SECONDS.toMillis(11L) + TimeUnit.MINUTES.toMillis(2L), TimeUnit2.MILLISECONDS);
        // shortDelay and standardDelay get the same 500 millisecond input, so they hold equal
        // values, but changing one does not change the other.
        shortDelay = kotlin.time.b_2.f(500, TimeUnit2.MILLISECONDS);
        mediumDelay = kotlin.time.b_2.f(4000, TimeUnit2.MILLISECONDS);
        longDelay = kotlin.time.b_2.f(7000, TimeUnit2.MILLISECONDS);
        extraLongDelay = kotlin.time.b_2.f(8000, TimeUnit2.MILLISECONDS);
        mediumShortDelay = kotlin.time.b_2.f(3000, TimeUnit2.MILLISECONDS);
        standardDelay = kotlin.time.b_2.f(500, TimeUnit2.MILLISECONDS);
    }
}
