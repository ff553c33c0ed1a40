/*
 * A composable body that draws a DareFile's image, parsed from its URL into a Uri, centered and
 * cropped to fill its bounds. Compose calls invoke with the Composer and the change flags. When
 * the inputs are unchanged and skipping is allowed, it skips the group instead of drawing.
 */
package app.brinonex.detail;

import android.net.Uri;

import com.torvitor.android.data.source.newtwork.response.DareFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import image.ImageComposables;
import ui.Alignments;
import layout.ContentScaleHolder;

public final class VideoPlayerLambda implements Function2 {

    public final int variant;

    public final DareFile file;

    public VideoPlayerLambda(DareFile file, int variant) {
        this.variant = variant;
        this.file = file;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Every variant draws the same image. Variant 0 takes the first branch and any other value
        // takes the default branch, whose body is identical.
        switch (variant) {
            case 0: {
            Composer composer = (Composer) composerArg;
            // Skip drawing when nothing changed and recomposition may be skipped.
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The URL is read and parsed on every call that is not skipped. A new image URL on
                // the same file object therefore shows at the next recomposition that draws.
                ImageComposables.image(Uri.parse(file.getImageUrl()), null, null, null, Alignments.CENTER, ContentScaleHolder.CROP, 0.0f, null, 0, composer, 1769520, 924);
            }
            return Unit.INSTANCE;
        }

        default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageComposables.image(Uri.parse(file.getImageUrl()), null, null, null, Alignments.CENTER, ContentScaleHolder.CROP, 0.0f, null, 0, composer, 1769520, 924);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
