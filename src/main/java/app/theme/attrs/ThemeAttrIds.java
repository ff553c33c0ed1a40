/*
 * Two fixed int arrays of attribute ids, with two primary and seven secondary entries.
 */
package app.theme.attrs;

public abstract class ThemeAttrIds {
    public static final int[] idsPrimary = new int[]{2130969250, 2130969684};
    public static final int[] idsSecondary = new int[]{16842931, 2130969263, 2130969264, 2130969265, 2130969310, 2130969319, 2130969320};
}
