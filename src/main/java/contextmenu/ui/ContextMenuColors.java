/*
 * Immutable value holding the five packed color values a context menu uses for its background,
 * text and icons, in both enabled and disabled states. Equality checks each field with
 * ColorValue.areEqual. The hash folds all five fields together, and toString renders each one
 * through ColorValue.describe.
 */
package contextmenu.ui;

import base.Hashing;

import gesture.Hashes;

import graphics.ColorValue;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor,
                             long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is already false for null, so any non-ContextMenuColors argument, null
        // included, returns false here.
        if (other == null || !(other instanceof ContextMenuColors)) return false;

        ContextMenuColors that = (ContextMenuColors) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!ColorValue.areEqual(backgroundColor, that.backgroundColor)) return false;
        if (!ColorValue.areEqual(textColor, that.textColor)) return false;
        if (!ColorValue.areEqual(iconColor, that.iconColor)) return false;
        if (!ColorValue.areEqual(disabledTextColor, that.disabledTextColor)) return false;
        return ColorValue.areEqual(disabledIconColor, that.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int stability = ColorValue.STABILITY;
        // Starts from the hash of backgroundColor times 31. It then passes the running value, 31
        // and each of textColor, iconColor and disabledTextColor in turn to Hashes.combine. The
        // hash of disabledIconColor is added last, so swapping two fields' values generally
        // changes the result.
        int result = Hashes.combine(Hashes.combine(Hashes.combine(Hashing.hash(backgroundColor) * 31, 31, textColor), 31, iconColor), 31, disabledTextColor);
        return Hashing.hash(disabledIconColor) + result;
    }

    @Override
    public final String toString() {
        return "ContextMenuColors(backgroundColor=" + ColorValue.describe(backgroundColor)
                + ", textColor=" + ColorValue.describe(textColor)
                + ", iconColor=" + ColorValue.describe(iconColor)
                + ", disabledTextColor=" + ColorValue.describe(disabledTextColor)
                + ", disabledIconColor=" + ColorValue.describe(disabledIconColor) + ")";
    }
}
