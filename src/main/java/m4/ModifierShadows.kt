package m4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier.shadow with the elevation in dp and the default colours (m4.a_2.P; Java can't call the mangled name). */
fun shadow(modifier: Modifier, elevation: Float, shape: Shape?): Modifier = modifier.shadow(elevation.dp, shape ?: RectangleShape)
