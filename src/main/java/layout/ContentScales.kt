/*
 * @JvmField exposes ContentScale.Crop as a plain static field that Java callers read directly.
 */
package layout

import androidx.compose.ui.layout.ContentScale

/** ContentScale's values under the decompiled code's invented name. */
object ContentScaleHolder {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}
