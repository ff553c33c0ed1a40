/*
 * Draws the primary action as a rounded, gradient-filled box with centred text; buttonBackground
 * supplies the usual gradient.
 */
package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** The screen's main action: [text] on [background] in a rounded box; a tap calls [onClick]. */
@Composable
fun PrimaryButton(text: String, modifier: Modifier, background: Brush, onClick: () -> Unit) {
    // Order matters here. Clipping first keeps the gradient and the tap ripple inside the rounded
    // corners. Padding after clickable makes the padded area part of the tap target.
    Box(
        modifier.clip(RoundedCornerShape(24.dp)).background(background).clickable(onClick = onClick).padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // onPrimary is the theme's colour for content drawn on its primary colour.
        Text(text, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelLarge)
    }
}

/** The main button's fill: the theme's primary colour into its tertiary one. */
@Composable
fun buttonBackground(): Brush =
    Brush.horizontalGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary))
