/*
 * Draws a dare card's title in androidx.compose.material's h6 style, cut to two lines with an
 * ellipsis when longer.
 */
package app.category

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** The title over a dare card's full image (DareCardContent kind 1, `B_2.c`): the theme's h6, two lines at most. */
@Composable
fun DareCardTitle(title: String, modifier: Modifier) {
    Text(title, modifier, style = MaterialTheme.typography.h6, maxLines = 2, overflow = TextOverflow.Ellipsis)
}
