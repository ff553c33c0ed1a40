/*
 * Holds a single ContentScale constant for Java callers; the private constructor means the class
 * is never instantiated and SCALE is read statically.
 */
package scale;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale under the decompiled code's invented name. */
public final class ContentScaleHolder {
    /** ContentScale.FillWidth: the cover fills the width, its height scrolls */
    public static final ContentScale SCALE = ContentScale.Companion.getFillWidth();

    private ContentScaleHolder() {
    }
}
