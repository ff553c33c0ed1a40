/*
 * Exposes Compose's ContentScale.Fit as a named constant for image scaling.
 */
package app.scale

import androidx.compose.ui.layout.ContentScale

/** ContentScale's constants under the decompiled code's invented names. */
object ContentScales {
    val fit: ContentScale = ContentScale.Fit
}
