/*
 * Holds four ContentScale constants as static fields for Java callers.
 */
package E0;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale.Companion's constants under the decompiled code's invented names. */
public final class j_2 {
    /**
     * Crop fills the bounds and clips the overflow; Fit shows the whole image, which may leave
     * empty bands.
     */
    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();
    public static final ContentScale c = ContentScale.Companion.getFillHeight();
    public static final ContentScale d = ContentScale.Companion.getFillWidth();

    private j_2() {
    }
}
