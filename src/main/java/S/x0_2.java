/*
 * Lets Java code draw a Material icon: a passes the painter, description, modifier and packed tint
 * to MaterialShims.icon, with the defaults mask moved ahead of the composer.
 */
package S;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import uishims.MaterialShims;

/** Material's IconKt under the decompiled code's invented name. */
public final class x0_2 {
    private x0_2() {
    }

    /** Icon(painter, contentDescription, modifier, tint) */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // The shim receives 0 as its changed value, not the caller's changed.
        MaterialShims.icon(painter, contentDescription, modifier, tint, defaults, composer, 0);
    }
}
