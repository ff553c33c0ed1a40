/*
 * Passes image and section-title calls through to their implementations. asyncImage forwards every
 * argument unchanged to y0.c_2.a. sectionTitle drops the masks and turns its default bit into a
 * null modifier.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

/** Coil's AsyncImage under the invented name of app/ui/CategoryComposables.kt (y0.c_2.a). */
public final class Widgets {
    private Widgets() {
    }

    public static void asyncImage(Object model, Modifier modifier, Object contentDescription, Object onState, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer,
            int changed, int defaults) {
        y0.c_2.a(model, modifier, contentDescription, onState, alignment, contentScale, alpha, colorFilter, filterQuality,
                composer, changed, defaults);
    }

    /** A list section's title (uishims.CategoryShims.sectionTitle); defaults bit 1 leaves the modifier out */
    public static void sectionTitle(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        // Only the value 2 bit is tested. For example, defaults 2 or 3 sends null in place of
        // modifier, while defaults 0 or 1 sends the caller's modifier.
        uishims.CategoryShims.sectionTitle(text, (defaults & 2) != 0 ? null : modifier, composer, 0);
    }
}
