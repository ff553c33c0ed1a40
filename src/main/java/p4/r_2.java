/*
 * Holds a null check for provided dependencies and an Image wrapper that fills defaults for null
 * arguments before calling Compose's Image.
 */
package p4;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** The null check that a provided dependency passes before it is used, and Image, under the decompiled code's invented name. */
public final class r_2 {
    private r_2() {
    }

    /**
     * Returns with no effect on any non-null value. A null throws NullPointerException with a
     * fixed message, so the failure shows where the value was provided.
     */
    public static void E(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Image(painter, null, modifier, alignment, contentScale, alpha, colorFilter): a null alignment
     * is the centre, a null scale Fit; defaults bit 4 leaves alpha at 1
     */
    public static void m(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha,
            ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // For example, defaults 16 sets bit 4 and draws at alpha 1f, while defaults 0 uses alpha
        // as passed. The filter, even when null, always goes through unchanged.
        ImageKt.Image(painter, null, modifier == null ? Modifier.Companion : modifier,
                alignment == null ? Alignment.Companion.getCenter() : alignment,
                contentScale == null ? ContentScale.Companion.getFit() : contentScale,
                (defaults & 16) != 0 ? 1f : alpha, colorFilter, composer, 0, 0);
    }
}
