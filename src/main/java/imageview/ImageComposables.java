/*
 * Draws an ImagePainter by unwrapping it and its AlignmentValue and handing them to scrolledImage
 * with the placeholder, modifier and scaling.
 */
package imageview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import painter.ImagePainter;
import ui.AlignmentValue;

/** Image under the decompiled code's invented name. */
public final class ImageComposables {
    private ImageComposables() {
    }

    /** Image(painter, modifier, alignment, contentScale); the placeholder shows until the image is loaded */
    public static void image(ImagePainter painter, Modifier modifier, Painter placeholder, Object contentDescription, Object onLoading,
            Object onSuccess, Object onError, Object onState, AlignmentValue alignment, ContentScale contentScale, float alpha,
            Object colorFilter, int filterQuality, Composer composer, int changed, int defaults) {
        // The placeholder replaces the painter only after a Coil load fails; while loading, the
        // painter itself draws.
        ImageCallsKt.scrolledImage(painter.painter, modifier, placeholder, alignment.alignment, contentScale, composer, 0);
    }
}
