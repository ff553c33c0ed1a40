/*
 * Wraps a Compose painter in a holder object.
 */
package painter;

import androidx.compose.ui.graphics.painter.Painter;

/** A painter of an image loaded from its address (coil's), under the decompiled code's invented name. */
public final class ImagePainter {
    /**
     * Final, so the wrapped painter cannot be replaced.
     */
    public final Painter painter;

    public ImagePainter(Painter painter) {
        this.painter = painter;
    }
}
