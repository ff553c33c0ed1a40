/*
 * Draws Material icons from Java from either a Painter or an ImageVector, through
 * MaterialShims.icon and PlayerShims.vectorIcon. Icon and icon are extra names that delegate to
 * painterIcon and vectorIcon, so every path ends in one of these two shim calls. The shims receive
 * defaults before the composer and a changed mask of 0; the caller's changed is accepted but not
 * passed on.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import uishims.MaterialShims;
import uishims.PlayerShims;

/** Material's Icon (IconKt) under the decompiled code's invented name. */
public final class IconFunctionsKt {
    private IconFunctionsKt() {
    }

    /** Icon(painter, contentDescription, modifier, tint) */
    public static void painterIcon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // Because the mask is 0, the shim compares the arguments itself instead of relying on the
        // caller's claims.
        MaterialShims.icon(painter, contentDescription, modifier, tint, defaults, composer, 0);
    }

    /** Icon(imageVector, contentDescription, modifier, tint) */
    public static void vectorIcon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        PlayerShims.vectorIcon(imageVector, contentDescription, modifier, tint, defaults, composer, 0);
    }

    /** Icon(painter, contentDescription, modifier, tint), under the name the playlist's icon calls it by */
    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // Takes the same painter path under a capitalised name, so any change to painterIcon
        // applies here too.
        painterIcon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Icon(imageVector, contentDescription, modifier, tint), under the name the validation icon calls it by */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        // Takes the same vector path under a lowercase name, with all arguments unchanged.
        vectorIcon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
