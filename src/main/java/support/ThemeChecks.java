/*
 * Tests whether the current Material colours are the light set, opening a replaceable group with
 * the given key that stays open when this returns, so the caller must close it.
 */
package support;

import androidx.compose.material.Colors;
import androidx.compose.runtime.Composer;

/** A theme check under the invented name of app/ui/support/UiUtils.kt. */
public final class ThemeChecks {
    private ThemeChecks() {
    }

    /**
     * Whether the colours are the light theme's; it opens a replaceable group (key) that the
     * caller closes, as the inlined check did.
     */
    public static boolean checkLight(Colors colors, String receiverName, Composer composer, int key) {
        composer.startReplaceGroup(key);
        return colors.isLight();
    }
}
