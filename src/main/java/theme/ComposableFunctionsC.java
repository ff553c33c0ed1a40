/*
 * Returns the image placeholder painter by calling ImageCallsKt.placeholderPainter on the caller's
 * composer, with 0 as its changed flags.
 */
package theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import imageview.ImageCallsKt;

/** The image placeholder under the decompiled code's invented name: a plain fill of the theme's secondary colour. */
public final class ComposableFunctionsC {
    private ComposableFunctionsC() {
    }

    public static Painter placeholder(Composer composer) {
        return ImageCallsKt.placeholderPainter(composer, 0);
    }
}
