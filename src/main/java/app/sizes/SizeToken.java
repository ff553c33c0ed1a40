/*
 * An immutable triple of ints in public final fields; with no equals of its own, two tokens
 * compare by identity.
 */
package app.sizes;

/** A size token of three ints, as SizeTokens builds them. */
public final class SizeToken {
    public final int first;
    public final int second;
    public final int third;

    public SizeToken(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
