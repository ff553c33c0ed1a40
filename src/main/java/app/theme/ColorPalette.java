/*
 * Defines color palettes as three-entry saturation, brightness and shadow arrays, plus six shared
 * preset instances. The constructor fills every array with base values, then the static
 * initializer overwrites chosen entries of each preset in place.
 */
package app.theme;

public final class ColorPalette {

    /**
     * Built by this field initializer before the static block runs, then patched there to
     * brightness {0.55, 0.74, 1.0} and saturation {0.35, 1, 1}.
     */
    public static final ColorPalette presetDefault = new ColorPalette();

    public static final ColorPalette presetOcean;
    public static final ColorPalette presetForest;
    public static final ColorPalette presetSunset;
    public static final ColorPalette presetDesert;
    public static final ColorPalette presetNight;

    /**
     * The array references are final but their elements are not, which is what lets the static
     * block write preset values into them.
     */
    public final float[] saturationLevels = new float[3];

    public final float[] brightnessLevels = new float[3];

    /**
     * No preset touches these, so every preset keeps shadows of {0.24, 0.52, 0.24}.
     */
    public final float[] shadowLevels = new float[3];

    // Each preset overrides only some levels; the rest keep the constructor's defaults.
    static {
        float[] presetsReplace;

        presetsReplace = presetDefault.brightnessLevels;

        presetsReplace[0] = 0.55F;
        presetsReplace[1] = 0.74F;

        presetsReplace = presetDefault.saturationLevels;

        presetsReplace[0] = 0.35F;
        presetsReplace[1] = 1f;

        // Ocean ends with brightness {0.3, 0.5, 0.7} and saturation {0.35, 1, 1}, the same
        // saturation as the default and forest presets.
        presetOcean = new ColorPalette();

        presetsReplace = presetOcean.brightnessLevels;

        presetsReplace[0] = 0.3F;
        presetsReplace[1] = 0.5F;
        presetsReplace[2] = 0.7F;

        presetsReplace = presetOcean.saturationLevels;

        presetsReplace[0] = 0.35F;
        presetsReplace[1] = 1f;

        presetForest = new ColorPalette();

        presetsReplace = presetForest.brightnessLevels;

        presetsReplace[1] = 0.26F;
        presetsReplace[2] = 0.45F;

        presetsReplace = presetForest.saturationLevels;

        presetsReplace[0] = 0.35F;
        presetsReplace[1] = 1f;

        // Sunset takes the default preset's brightness but leaves saturation index 0 at 0, giving
        // {0, 0.3, 0.4}.
        presetSunset = new ColorPalette();

        presetsReplace = presetSunset.brightnessLevels;

        presetsReplace[0] = 0.55F;
        presetsReplace[1] = 0.74F;

        presetsReplace = presetSunset.saturationLevels;

        presetsReplace[1] = 0.30F;
        presetsReplace[2] = 0.40F;

        presetDesert = new ColorPalette();

        presetsReplace = presetDesert.brightnessLevels;

        presetsReplace[0] = 0.3F;
        presetsReplace[1] = 0.5F;
        presetsReplace[2] = 0.7F;

        presetsReplace = presetDesert.saturationLevels;

        presetsReplace[1] = 0.3F;
        presetsReplace[2] = 0.4F;

        // Night pairs forest's brightness {0, 0.26, 0.45} with the saturation {0, 0.3, 0.4} shared
        // by sunset and desert.
        presetNight = new ColorPalette();

        presetsReplace = presetNight.brightnessLevels;

        presetsReplace[1] = 0.26F;
        presetsReplace[2] = 0.45F;

        presetsReplace = presetNight.saturationLevels;

        presetsReplace[1] = 0.30F;
        presetsReplace[2] = 0.40F;
    }

    /**
     * Base values rise 0, 0.5, 1 for saturation and brightness, while shadow peaks at the middle
     * entry.
     */
    public ColorPalette() {
        float[] presetsDefault;

        presetsDefault = this.saturationLevels;

        presetsDefault[0] = 0.000000F;
        presetsDefault[1] = 0.500000F;
        presetsDefault[2] = 1.000000F;

        presetsDefault = this.brightnessLevels;

        presetsDefault[0] = 0.000000F;
        presetsDefault[1] = 0.500000F;
        presetsDefault[2] = 1.000000F;

        presetsDefault = this.shadowLevels;

        presetsDefault[0] = 0.240000F;
        presetsDefault[1] = 0.520000F;
        presetsDefault[2] = 0.240000F;
    }
}
