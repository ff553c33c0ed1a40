package p4;

/** The null check that a provided dependency passes before it is used (invented name). */
public final class r_2 {
    private r_2() {
    }

    public static void E(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
