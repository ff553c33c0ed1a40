/*
 * Rejects a negative size: f(-1, "capacity") throws IllegalArgumentException with "capacity cannot
 * be negative but was: -1", while 0 passes.
 */
package K9;

/** The argument check of a collection's expected size (invented name). */
public final class s_2 {
    private s_2() {
    }

    public static void f(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
}
