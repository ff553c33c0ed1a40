/*
 * Gives Java a remembered Coil painter for a URL, wrapped in ImagePainter.
 */
package images;

import androidx.compose.runtime.Composer;
import imageview.ImageCallsKt;
import painter.ImagePainter;

/** Image loading under the decompiled code's invented name. */
public final class ImageHelpers {
    private ImageHelpers() {
    }

    /** rememberAsyncImagePainter(url) */
    public static ImagePainter rememberPainter(String url, Composer composer) {
        // A new wrapper is made on every call, but the painter inside is the remembered one.
        return new ImagePainter(ImageCallsKt.asyncPainter(url, composer, 0));
    }
}
