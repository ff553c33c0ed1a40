/*
 * Draws a painter as an image from Java by forwarding to Foundation's Image, with contentScale
 * fixed at its default.
 */
package media;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;

/** Foundation's Image (ImageKt) under the decompiled code's invented name. */
public final class ProfileMapper {
    private ProfileMapper() {
    }

    /**
     * Image(painter, contentDescription, modifier, alignment, alpha, colorFilter), the content scale
     * left at its default (Fit); defaults is the compiled call's mask of Image's own parameters.
     */
    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // The null in contentScale's place is not used. Bit 16 of the default mask is Image's
        // fifth parameter, so ORing it in makes Image take its own default even when the caller's
        // mask lacks it.
        ImageKt.Image(painter, contentDescription, modifier, alignment, null, alpha, colorFilter, composer, changed, defaults | 16);
    }
}
