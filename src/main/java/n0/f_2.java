/*
 * Unpacks a width from a long whose high 32 bits hold the width's float bits.
 */
package n0;

/** Size under the decompiled code's invented name; a Size comes in its packed form. */
public final class f_2 {
    private f_2() {
    }

    /** size.width */
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }
}
