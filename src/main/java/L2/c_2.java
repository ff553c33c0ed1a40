/*
 * Exposes media3's Assertions.checkState to Java callers under the static name j and passes the
 * expression through unchanged.
 */
package L2;

import androidx.media3.common.util.Assertions;

/** media3's Assertions under the decompiled code's invented name. */
public final class c_2 {
    private c_2() {
    }

    /** checkState */
    public static void j(boolean expression) {
        Assertions.checkState(expression);
    }
}
