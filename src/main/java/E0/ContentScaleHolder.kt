/*
 * Exposes ContentScale.Crop as a Kotlin property on a holder object.
 */
package E0

import androidx.compose.ui.layout.ContentScale

/** ContentScale's values under the invented name of app.category.DareCardContent. */
object ContentScaleHolder {
    val crop: ContentScale = ContentScale.Crop
}
