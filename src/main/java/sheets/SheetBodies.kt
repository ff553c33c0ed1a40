/*
 * The title body that SheetComposables.PlaylistActionDialog draws: the title text in the theme's
 * large title style, with the modifier the caller has already resolved.
 */
package sheets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The bodies of the composables in SheetComposables.

/** A playlist dialog's [title], in the large title style. */
@Composable
fun playlistDialogTitle(title: String, modifier: Modifier) {
    Text(title, modifier, style = MaterialTheme.typography.titleLarge)
}
