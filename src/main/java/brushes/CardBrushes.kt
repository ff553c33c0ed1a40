package brushes

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

/** The background of a card (app.compose.ImageHeaderContent): the theme's surface, shading into its variant. */
@Composable
fun cardBackgroundBrush(): Brush =
    Brush.verticalGradient(listOf(MaterialTheme.colorScheme.surface, MaterialTheme.colorScheme.surfaceVariant))
