/*
 * Lets Java compose a painter Image in a given composer, with a defaults mask deciding whether the
 * alpha and colour filter come from the caller or from the library.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer
import uishims.compose

/** Image(painter, modifier, alignment, contentScale, alpha, colorFilter) under its invented name, composed in the composer given. */
object ImageContent {
    fun image(
        painter: Painter,
        modifier: Modifier,
        alignment: Alignment,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        // Bit 5 of defaults picks DefaultAlpha, which is fully opaque, and bit 6 picks no colour
        // filter. defaults = 96 (32 + 64) ignores both passed values, and 0 keeps both. The
        // description is null, so accessibility services get no label.
        Image(
            painter,
            null,
            modifier,
            alignment,
            contentScale,
            if (defaults and (1 shl 5) != 0) DefaultAlpha else alpha,
            if (defaults and (1 shl 6) != 0) null else colorFilter,
        )
    }
}
