/*
 * Draws one download-list row from a HistoryItemState. A tap on the row opens the item, the left
 * button plays or pauses it, and the right button starts or shows its download. Each tap hands the
 * row itself back to the callback stored on that row, so the list keeps no handlers of its own.
 * viewIndex only feeds the test tags, and itemSpacing becomes the row's vertical padding in dp.
 */
package app.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import com.torvitor.android.ui.screen.history.item.HistoryItemState
import icon.DownloadIconAction
import icon.DownloadProgressIcon
import player.ItemPlayState

/** One downloaded file: its name and category, play or pause, and its download button. */
@Composable
fun HistoryLazyListItem(
    itemRef: HistoryItemState,
    viewIndex: Int,
    itemSpacing: Float,
    viewState: State<HistoryState>,
) {
    val file = itemRef.file
    // The IconButtons inside consume their own taps, so a play or download tap does not also fire
    // the row's open.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
            .clickable { itemRef.onOpen(itemRef) }
            .padding(vertical = itemSpacing.dp)
            .testTag("history_item_$viewIndex"),
    ) {
        IconButton(onClick = { itemRef.onPlay(itemRef) }, modifier = Modifier.testTag("history_play_$viewIndex")) {
            // Buffering shows an indeterminate spinner, Play shows the pause icon because a tap
            // will pause, and Idle shows the play icon.
            when (itemRef.playbackState) {
                ItemPlayState.Buffering -> CircularProgressIndicator(Modifier.size(24.dp))
                ItemPlayState.Play -> Icon(painterResource(R.drawable.ic_pause), contentDescription = null)
                ItemPlayState.Idle -> Icon(painterResource(R.drawable.ic_play), contentDescription = null)
            }
        }
        // weight(1f) gives the text all the width left by both buttons, so a long name wraps to at
        // most two lines instead of pushing the download button out.
        Column(Modifier.weight(1f)) {
            Text(file.name, style = MaterialTheme.typography.bodyLarge, maxLines = 2)
            Text(file.downloadCategory.name, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onClick = { itemRef.onDownload(itemRef) }, modifier = Modifier.testTag("history_download_$viewIndex")) {
            // The progress value is read as a percent: 40 becomes 0.4 of the circle. Any state
            // that is neither in progress nor PLAY falls to the plain download icon.
            when (val download = itemRef.downloadState) {
                is DownloadProgressIcon -> CircularProgressIndicator(
                    progress = { download.progress / 100f },
                    modifier = Modifier.size(24.dp),
                )
                DownloadIconAction.PLAY -> Icon(painterResource(R.drawable.ic_play_completed), contentDescription = null)
                else -> Icon(painterResource(R.drawable.ic_download), contentDescription = null)
            }
        }
    }
}
