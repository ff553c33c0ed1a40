/*
 * Holds one int duration in milliseconds, computed once when the class loads.
 */
package app.profile;

import Fd.TimeUnit2;

public abstract class AnimationConstants {
    public static final int durationMillis;

    static {
        // 300 ms expressed as whole milliseconds
        durationMillis = (int) kotlin.time.a_2.d(kotlin.time.b_2.f(300, TimeUnit2.MILLISECONDS));
    }

}
