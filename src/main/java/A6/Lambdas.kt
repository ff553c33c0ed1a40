package A6

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics layer's settings (an R8-merged lambda under its invented name); kind 14 draws offscreen,
 * so that a gradient drawn over the content in the same layer blends only with it.
 */
fun k_2(kind: Int): (GraphicsLayerScope) -> Unit = { it.compositingStrategy = CompositingStrategy.Offscreen }
