/*
 * Immutable pair of an integer code and whether it was specified; NONE is code 0, unspecified.
 */
package app.cache2;

public final class Policy {
    public static final Policy NONE = new Policy(0, false);
    public final boolean isSpecified;
    public final int code;

    public Policy(int code, boolean isSpecified) {
        this.isSpecified = isSpecified;
        this.code = code;
    }
}
