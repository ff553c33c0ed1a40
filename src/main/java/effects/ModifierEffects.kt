package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose's shadow under the invented name of app/ui/support/UiUtils.kt. */
object ModifierEffects {
    /** shadow(elevation, shape, clip = false, ambientColor, spotColor); defaults bit 1 leaves the shape rectangular */
    @JvmStatic
    fun shadowed(modifier: Modifier, elevation: Float, shape: Shape?, ambientColor: Long, spotColor: Long, defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape ?: RectangleShape, false, Color(ambientColor.toULong()), Color(spotColor.toULong()))
}
