/*
 * Gives Java callers a Material surface and a set of switch colours through MaterialShims and
 * ComposableShims. Both calls pass 0 instead of the caller's changed mask. surface keeps defaults,
 * which tells the shim which arguments to replace with their defaults.
 */
package material;

import androidx.compose.material.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

import uishims.ComposableShims;
import uishims.MaterialShims;

/** Material composables under the decompiled code's invented name. */
public final class MaterialComponentsKt {
    private MaterialComponentsKt() {
    }

    /** Surface(modifier, shape, color, elevation, content); defaults marks the parameters left at theirs */
    public static void surface(Modifier modifier, Shape shape, long color, float elevation, Function2 content, Composer composer,
            int changed, int defaults) {
        // The order here differs from the caller's signature: defaults comes before content.
        MaterialShims.surface(modifier, shape, color, elevation, defaults, content, composer, 0);
    }

    /** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, checkedTrackAlpha, uncheckedThumbColor, uncheckedTrackColor, uncheckedTrackAlpha) */
    public static SwitchColors textFieldColors(long checkedThumbColor, long checkedTrackColor, float checkedTrackAlpha,
            long uncheckedThumbColor, long uncheckedTrackColor, float uncheckedTrackAlpha, Composer composer, int changed) {
        // Despite its name, this builds SwitchColors. The six values are thumb colour, track
        // colour and track alpha, first for the checked state and then for the unchecked one.
        return ComposableShims.switchColors(checkedThumbColor, checkedTrackColor, checkedTrackAlpha, uncheckedThumbColor,
                uncheckedTrackColor, uncheckedTrackAlpha, composer, 0);
    }
}
