/*
 * Immutable set of six colors for a detail screen, each held as a packed long. Equality compares
 * every field through ColorValue.areEqual, hashCode folds the six values together, and toString
 * prints each one through ColorValue.asString.
 */
package app.ui.color;

import graphics.ColorValue;

import helpers.Utils;

import stdlib.UnsignedLong;

public final class DareDetailColorSet {
    public final long backgroundColor;
    public final long iconColor;
    public final long labelColor;
    public final long mediaColor;
    public final long mediaControlColor;
    public final long mediaProgressColor;

    /**
     * Stores the six packed values as given, with no validation.
     */
    public DareDetailColorSet(long backgroundColor, long iconColor, long labelColor, long mediaColor, long mediaControlColor, long mediaProgressColor) {
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.labelColor = labelColor;
        this.mediaColor = mediaColor;
        this.mediaControlColor = mediaControlColor;
        this.mediaProgressColor = mediaProgressColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DareDetailColorSet)) return false;
        DareDetailColorSet that = (DareDetailColorSet) other;
        // Compares in field order and stops at the first mismatch, because && short-circuits.
        return ColorValue.areEqual(this.backgroundColor, that.backgroundColor)
                && ColorValue.areEqual(this.iconColor, that.iconColor)
                && ColorValue.areEqual(this.labelColor, that.labelColor)
                && ColorValue.areEqual(this.mediaColor, that.mediaColor)
                && ColorValue.areEqual(this.mediaControlColor, that.mediaControlColor)
                && ColorValue.areEqual(this.mediaProgressColor, that.mediaProgressColor);
    }

    @Override
    public final int hashCode() {
        int marker = ColorValue.marker;
        // Starts from the background hash times 31, then folds in the icon, label, media and
        // media-control colors through Utils.combine with factor 31 each.
        int combined = Utils.combine(Utils.combine(Utils.combine(Utils.combine(UnsignedLong.hash(this.backgroundColor) * 31, 31, this.iconColor), 31, this.labelColor), 31, this.mediaColor), 31, this.mediaControlColor);
        // The progress color's hash is added last and is not multiplied.
        return UnsignedLong.hash(this.mediaProgressColor) + combined;
    }

    @Override
    public final String toString() {
        // Each color is formatted through ColorValue.asString rather than printed as a raw long.
        String bg = ColorValue.asString(this.backgroundColor);
        String icon = ColorValue.asString(this.iconColor);
        String label = ColorValue.asString(this.labelColor);
        String media = ColorValue.asString(this.mediaColor);
        String mediaControl = ColorValue.asString(this.mediaControlColor);
        String mediaProgress = ColorValue.asString(this.mediaProgressColor);
        return "DareDetailColorSet(backgroundColor=" + bg + ", iconColor=" + icon + ", labelColor=" + label + ", mediaColor=" + media + ", mediaControlColor=" + mediaControl + ", mediaProgressColor=" + mediaProgress + ")";
    }
}
