/*
 * Builds, once at class load, an int table indexed by DeepLink ordinal whose values serve as
 * switch case labels.
 */
package app.home;

import deeplink.DeepLink;

// Ordinal lookup table for switches over ResultType
public abstract class ResultTypeMapping {
    public static final int[] $SwitchMap$w5$a_2;

    static {
        // Sized by DeepLink.values(), so any ordinal beyond the twelve filled slots stays 0 and
        // matches no case.
        int[] map = new int[DeepLink.values().length];
        try {
            // Ordinals 0 and 1 are swapped: ordinal 1 maps to label 1 and ordinal 0 to label 2,
            // while every later ordinal i maps to i plus 1.
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$w5$a_2 = map;
    }
}
