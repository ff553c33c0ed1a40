/*
 * Draws a section title in the theme's h6 style, spaced from what follows.
 */
package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A list section's title: the theme's headline text with 16 dp below it. */
@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    // The padding comes after the caller's modifier, so the 16 dp gap sits inside any size the
    // caller set.
    Text(text, modifier.padding(bottom = 16.dp), style = MaterialTheme.typography.h6)
}
