/*
 * Lays out the body of a track row in a 108dp-high box. The file name sits at the top, and the
 * bottom row holds the duration text from B_2.H and a trailing control. The control is an icon
 * button when the track is selected and the file item menu otherwise. Both controls receive the
 * same onItemClick, so the caller decides what a tap does in either mode.
 */
package app.playlist.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mediaplayer.FileItemState
import app.menu.FileItemMenu
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2

@Composable
fun TrackItemContent(
    track: DareFile,
    mod_dur: Long,
    isSelected: Boolean,
    onItemClick: () -> Unit,
    modifier: Modifier,
    state: FileItemState,
    enabled: Boolean,
) {
    val fileName = track.name
    val duration = B_2.H(mod_dur)
    Box(
        modifier = Modifier
            .height(108.dp)
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp),
    ) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The name wraps to at most two lines and ends in an ellipsis when it is longer.
                Text(
                    text = fileName,
                    modifier = Modifier.align(Alignment.TopStart),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // Takes the Column's leftover height, so the duration row stays at the bottom however
            // many lines the name uses.
            Spacer(modifier = Modifier.weight(1F))
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = duration,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Fills the row's free width, so the button or menu sits at the trailing edge
                // whatever the duration text's length.
                Spacer(modifier = Modifier.weight(1F))
                // Only in the selected case is the caller's modifier applied, to the icon button.
                // In the other case, state and enabled go to FileItemMenu with a plain Modifier.
                if (isSelected) {
                    IconButton(onClick = onItemClick, modifier = modifier) {
                        SelectedTrackIcon()
                    }
                } else {
                    FileItemMenu(state, enabled, onItemClick, Modifier, true, true)
                }
            }
        }
    }
}
