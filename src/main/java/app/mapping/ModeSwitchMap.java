/*
 * Builds a table from Mode ordinals to switch labels. Ordinals 1 to 5 map to labels 1 to 5, and
 * ordinal 0 and any later ordinal stay 0.
 */
package app.mapping;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$mapping$Mode;

    // Maps Mode ordinals to switch case labels
    static {
        int[] ordinals = new int[Mode.values().length];
        ordinals[1] = 1;
        ordinals[2] = 2;
        ordinals[3] = 3;
        ordinals[4] = 4;
        ordinals[5] = 5;
        $SwitchMap$mapping$Mode = ordinals;
    }
}
