/*
 * Gives Kotlin callers an Image entry point that hands every argument to r_2.m.
 */
package p4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Image under the invented name of app.category.DareCardContent (p4.r_2.m). */
object ImageKt {
    /**
     * r_2.m passes a null content description, a centre alignment for a null one and Fit for a
     * null scale, so those defaults apply here.
     */
    fun Image(painter: Painter, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
              composer: Composer, changed: Int, defaults: Int) = r_2.m(painter, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)
}
