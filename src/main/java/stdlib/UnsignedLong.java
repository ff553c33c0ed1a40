/*
 * Hashes a long's 64 bits the same way Long.hashCode does.
 */
package stdlib;

/** kotlin.ULong's statics under the decompiled code's invented name. */
public final class UnsignedLong {
    private UnsignedLong() {
    }

    /** ULong.hashCode */
    public static int hash(long value) {
        // The two 32-bit halves are XORed together, so 1 gives 1 and -1 gives 0.
        return Long.hashCode(value);
    }
}
