/*
 * Exposes the remote image composable as a member of a Kotlin object so callers can reach it by
 * that name. Every argument, including the composer and the masks, goes unchanged to c_2.a, which
 * decides which arguments are used.
 */
package y0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/** Coil's AsyncImage under the invented name of app.category.DareCardContent (y0.c_2.a). */
object RemoteImageKt {
    fun RemoteImage(model: Any?, modifier: Modifier, contentDescription: Any?, onState: Any?, alignment: Alignment?, contentScale: ContentScale?,
                    alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int, defaults: Int) =
        c_2.a(model, modifier, contentDescription, onState, alignment, contentScale, alpha, colorFilter, filterQuality, composer, changed, defaults)
}
