package app.theme2;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;

import uishims.ComposableShims;

/** Colours of the app's theme that its Colors has no slot for, packed as the decompiled code reads them. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** A switch's thumb, on and off: the surface colour, light on the primary track */
    public static long toggleColor(Colors colors, Composer composer) {
        return ComposableShims.surfaceColor(colors);
    }

    /** The check mark of a field whose value passes its check: green, dark on a light theme */
    public static long successColor(Colors colors, Composer composer) {
        return colors.isLight() ? 0xFF2E7D32_00000000L : 0xFF81C784_00000000L;
    }
}
