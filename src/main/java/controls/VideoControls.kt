/*
 * Draws the video player's controls in a restart group: a full-size box holding a bottom row and a
 * close button at the top end. The row has the play or pause button and, for a video that cannot
 * be rewound, the time in white. On closing the group it registers VideoPlayerContent with the
 * same arguments, so the runtime can redraw the controls alone.
 */
package controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.videoplayer.VideoPlayerContent
import com.torvitor.android.R
import uishims.compose

/**
 * The video player's controls over the video: play or pause ([isPlaying]), the [time] reached
 * (a video that [isRewindable] shows it on its player view's seek bar instead) and close. Composed
 * in [composer]; VideoPlayerContent recomposes it.
 */
fun videoControls(
    isPlaying: Boolean,
    time: String,
    isRewindable: Boolean,
    onClose: () -> Unit,
    onPlayClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The key must stay fixed so the group keeps its slot across recompositions.
    val group = composer.startRestartGroup(-1254893325)
    group.compose {
        Box(Modifier.fillMaxSize()) {
            Row(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Button(onClick = onPlayClick) {
                    // The label names the action a tap takes: pause while playing, play otherwise.
                    Text(stringResource(if (isPlaying) R.string.media_pause else R.string.media_play))
                }
                if (!isRewindable) Text(time, color = Color.White)
            }
            // Drawn after the row, so the close button lies above it in the box.
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.media_close), tint = Color.White)
            }
        }
    }
    // The safe call skips registering when no scope comes back, and the restart lambda keeps
    // changed as given.
    group.endRestartGroup()?.updateScope(VideoPlayerContent(isPlaying, time, isRewindable, onClose, onPlayClick, changed))
}
