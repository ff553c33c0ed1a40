/*
 * Shows a file's play control as one icon button whose content follows the file's state, with the
 * two flags able to turn off the progress and pause cases.
 */
package app.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.mediaplayer.FileItemState
import com.torvitor.android.R

/**
 * A file's play button as the player's [state] for it shows it: a progress while it loads (when
 * [showProgress]), pause while it plays (when [showPause]), play otherwise.
 */
@Composable
fun FileItemMenu(
    state: FileItemState,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    showProgress: Boolean,
    showPause: Boolean,
) {
    // enabled and onClick apply whatever the state shows, so a buffering file can still be tapped
    // unless the caller disables the button.
    IconButton(onClick = onClick, enabled = enabled, modifier = modifier) {
        when {
            // The branches are tested in order; with showProgress false, a buffering file falls
            // through to the play icon.
            showProgress && state == FileItemState.Buffering -> CircularProgressIndicator(Modifier.size(24.dp))
            showPause && state == FileItemState.Play -> Icon(painterResource(R.drawable.ic_pause), contentDescription = null)
            else -> Icon(painterResource(R.drawable.ic_play), contentDescription = null)
        }
    }
}
