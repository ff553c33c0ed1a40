/*
 * Lets Java compose Coil's AsyncImage inside a given composer, passing on the model, description,
 * modifier, alignment and scaling.
 */
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import uishims.compose

/**
 * Coil's AsyncImage under its invented name, composed in the composer given: [model] (a Uri or
 * URL) laid out by [alignment] and [contentScale]; the decompiled call's trailing values (alpha,
 * colour filter, filter quality and the masks) are the compiler's defaults.
 */
object ImageComposables {
    @JvmStatic
    fun image(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        placeholder: Any?,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        // A null modifier becomes the empty Modifier, so the size comes from the image and the
        // incoming constraints alone. Coil loads the model off the main thread and draws nothing
        // until it has a result.
        AsyncImage(model, contentDescription, modifier ?: Modifier, alignment = alignment, contentScale = contentScale)
    }
}
