/*
 * Builds, once at class load, a lookup table sized to the number of GroupKind constants and fills
 * three fixed slots with case numbers 1 to 3.
 */
package app.settings;

public abstract class GroupKindMapping {

    public static final int[] $SwitchMap$settings$GroupKind;

    // Maps GroupKind ordinals to switch case numbers; constants missing at runtime are skipped.
    static {
        // Slots not written keep Java's default 0, so a GroupKind with no entry reads as 0.
        int[] values = new int[GroupKind.values().length];
        try {
            GroupKind kind = GroupKind.Community;
            values[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GroupKind kind = GroupKind.Community;
            values[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GroupKind kind = GroupKind.Community;
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$settings$GroupKind = values;
    }
}
