/*
 * Maps three image-related call shapes onto the app's own composables. a draws a remote image, b
 * draws a remote image with a placeholder painter, and c draws a text badge. Each one forwards to
 * a single shim, passes only the arguments that shim takes, and sets changed to 0 so the shim
 * compares its own inputs.
 */
package y0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import uishims.ImageShims;

/** Coil's AsyncImage under the decompiled code's invented name. */
public final class c_2 {
    private c_2() {
    }

    /**
     * AsyncImage(model, contentDescription, modifier, alignment, contentScale, alpha, colorFilter);
     * bits 5, 6 and 7 of defaults leave alignment, contentScale and alpha at their defaults.
     */
    public static void a(Object model, Modifier modifier, Object contentDescription, Object onState, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer,
            int changed, int defaults) {
        // Any contentDescription that is not a String, null included, becomes null. Bit 0x20
        // replaces alignment with null and bit 0x40 replaces contentScale with null. For example,
        // defaults 0x60 nulls both, while 0x20 keeps contentScale.
        ImageShims.asyncImage(model, modifier, contentDescription instanceof String ? (String) contentDescription : null,
                (defaults & 0x20) != 0 ? null : alignment, (defaults & 0x40) != 0 ? null : contentScale, alpha,
                colorFilter, defaults, composer, 0);
    }

    /** A small label on a pill, as an image card marks a state on its corner */
    public static void c(String text, Modifier modifier, Composer composer, int changed) {
        // Draws through Badges.labelBadge with changed 0; the caller's mask is not passed on.
        y0.Badges.labelBadge(text, modifier, composer, 0);
    }

    /**
     * AsyncImage(model, contentDescription, placeholder, ..., alignment, contentScale, alpha, colorFilter)
     * with a placeholder painter (shown while loading and when the image can't be had).
     */
    public static void b(Object model, Object contentDescription, androidx.compose.ui.graphics.painter.Painter placeholder,
            Object error, Object fallback, Object onLoading, Object onSuccess, Object onError, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality, Composer composer,
            int changed, int defaults) {
        // Only the model, the String description, the placeholder, alignment and contentScale
        // reach the shim. The error, fallback, state callbacks, alpha, colorFilter and masks are
        // not passed on.
        uishims.AccountShims.placeholderImage(model, contentDescription instanceof String ? (String) contentDescription : null,
                placeholder, alignment, contentScale, composer, 0);
    }
}
