/*
 * Boxes a packed colour long and offers static helpers on packed longs, each forwarding to
 * ValueShims for the constants, the text form, the alpha and alpha copies. Equality is a plain
 * comparison of the longs, so two colours match only when every packed bit does, colour space
 * included.
 */
package graphics;

import uishims.ValueShims;

/** Color's statics (on its packed long form) under the decompiled code's invented name. */
public final class ColorValue {
    /** a static the decompiled hashCode reads first and discards */
    public static final int marker = 0;
    public static final long TRANSPARENT = ValueShims.getTransparentColor();
    /**
     * Compose's no-colour sentinel, a different long from TRANSPARENT, so an equality test tells
     * an absent colour from a clear one.
     */
    public static final long UNSPECIFIED = ValueShims.getUnspecifiedColor();
    /** the fill colour a vector path gets by default, black */
    public static final long defaultFill = ValueShims.getBlackColor();

    /** A colour boxed, packed (app/ui/support/UiUtils.kt's theme colours) */
    public final long value;

    /**
     * Leaves value at zero; because it is private, only this class can make such a box.
     */
    private ColorValue() {
        value = 0L;
    }

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color.equals */
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    /** Color.equals */
    public static boolean same(long a, long b) {
        return a == b;
    }

    /** Color.toString */
    public static String asString(long color) {
        return ValueShims.colorString(color);
    }

    /** Color.toString */
    public static String describe(long color) {
        return ValueShims.colorString(color);
    }

    /** color.copy(alpha = alpha) */
    public static long withAlpha(float alpha, long color) {
        // Alpha comes first here but second in ValueShims.colorWithAlpha; withAlpha(0.5f, c) gives
        // c at half opacity, its colour channels kept.
        return ValueShims.colorWithAlpha(color, alpha);
    }

    /** color.copy(alpha = alpha) */
    public static long copyAlpha(float alpha, long color) {
        return ValueShims.colorWithAlpha(color, alpha);
    }

    /** color.alpha */
    public static float alpha(long color) {
        // Reads the alpha channel out of the packed long through ValueShims.
        return ValueShims.colorAlpha(color);
    }
}
