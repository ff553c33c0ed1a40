package specs

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** Animation specs under the invented names of app/ui/CategoryComposables.kt. */
object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing); defaults bit 2 leaves the easing at FastOutSlowIn */
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, defaults: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, if (defaults and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
