/*
 * Gives Java a static Crop scale: images fill their bounds, and the overflow is cut off.
 */
package measure

import androidx.compose.ui.layout.ContentScale

/** The player artwork's content scale: it fills its box, cropped. */
object ContentScales {
    @JvmField val imageScale: ContentScale = ContentScale.Crop
}
