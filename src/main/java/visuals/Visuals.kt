package visuals

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

// The theme's brushes and placeholder of the search and list screens.

/** The grey square an image shows until it has loaded. */
@Composable
fun imagePlaceholderPainter(): Painter = ColorPainter(MaterialTheme.colors.onSurface.copy(alpha = 0.12f))

/** A screen's background: the theme's background, lighter at the top. */
@Composable
fun screenBackgroundBrush(): Brush =
    Brush.verticalGradient(listOf(MaterialTheme.colors.surface, MaterialTheme.colors.background))

/** The gradient of a highlighted line of text. */
@Composable
fun textGradientBrush(): Brush = Brush.horizontalGradient(listOf(MaterialTheme.colors.primary, MaterialTheme.colors.secondary))
