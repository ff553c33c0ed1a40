/*
 * Draws a short text label as a pill badge, using the current Material theme's primary colours and
 * caption style.
 */
@file:JvmName("Badges")

package y0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [text] small, on the theme's primary colour in a pill. */
@Composable
fun labelBadge(text: String, modifier: Modifier) {
    val colors = MaterialTheme.colors
    // The background comes before the padding, so the pill also covers the padding.
    // RoundedCornerShape(50) rounds each corner by half the height, which makes both ends fully
    // round.
    Text(
        text,
        modifier.background(colors.primary, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = colors.onPrimary,
        style = MaterialTheme.typography.caption,
    )
}
