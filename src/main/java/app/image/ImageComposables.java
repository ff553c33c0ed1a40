/*
 * A static-only entry point that forwards an image call to y0.c_2.a. Every argument passes
 * unchanged and in the same order, including the composer and the changed and defaults bit masks.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

/** Coil's AsyncImage under the decompiled code's invented name. */
public final class ImageComposables {
    /**
     * The private constructor means the class is only used through its static method.
     */
    private ImageComposables() {
    }

    /** AsyncImage(model, modifier, contentDescription, ..., alignment, contentScale, alpha, colorFilter) */
    public static void image(Object model, Modifier modifier, Object contentDescription, Object onState, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer,
            int changed, int defaults) {
        // Nothing comes back from the call; the image is emitted through the composer passed in.
        y0.c_2.a(model, modifier, contentDescription, onState, alignment, contentScale, alpha, colorFilter, filterQuality,
                composer, changed, defaults);
    }
}
