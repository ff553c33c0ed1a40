/*
 * Folds one packed colour into a running hash.
 */
package helpers;

import stdlib.UnsignedLong;

/** The decompiled code's outlined step of a data class's hashCode. */
public final class Utils {
    private Utils() {
    }

    /** (hash + the colour's hash) * multiplier: folds one more colour field into a running hash */
    public static int combine(int hash, int multiplier, long color) {
        // combine(h, 31, c) gives (h + hash(c)) * 31; int overflow wraps silently.
        return (hash + UnsignedLong.hash(color)) * multiplier;
    }
}
