package m4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The lock icon and the shadow under the invented name of app.category.DareCardContent (as m4.a_2). */
object Decorations {
    /** The lock icon ([AuthUtils.LockIcon]) */
    fun Indicator(changed: Int, defaults: Int, composer: Composer, modifier: Modifier) = a_2.f(changed, defaults, composer, modifier)

    /** shadow(elevation, shape); the mask leaves the colours at their defaults */
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape?, ambientColor: Long, spotColor: Long, defaults: Int): Modifier =
        a_2.P(modifier, elevation, shape, ambientColor, spotColor, defaults)
}
