/*
 * One composable, a text button labelled with the lists_add_to_playlist string. Its modifier
 * animates any change in the button's size, and a tap calls onClick.
 */
package actions

import androidx.compose.animation.animateContentSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

// The body of ActionComposables.AnimatedActionButton.

/** "Add to playlist" as a text button whose size animates into place. */
@Composable
fun addToPlaylistAction(modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier.animateContentSize()) { Text(stringResource(R.string.lists_add_to_playlist)) }
}
