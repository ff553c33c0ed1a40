package T4;

/** Geometry helpers under the decompiled code's invented name. */
public final class a_2 {
    private a_2() {
    }

    /** Offset(x, y) in its packed form */
    public static long f(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
