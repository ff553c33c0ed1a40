/*
 * Three shared SizeToken constants, each built from three integers defined by SizeToken.
 */
package app.sizes;

public abstract class SizeTokens {

    public static final SizeToken primary     = new SizeToken(10, 11, 0);
    public static final SizeToken secondary   = new SizeToken(9,  10, 2);
    public static final SizeToken tertiary    = new SizeToken(8,   9, 1);
}
