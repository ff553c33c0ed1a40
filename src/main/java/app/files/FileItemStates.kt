package app.files

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.mediaplayer.FileItemState
import app.playback.PlaybackInfo
import app.ui.color.PlayingData
import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.Paused
import com.torvitor.android.data.source.newtwork.response.DareFile

/** What a file's row shows of the player's state. */
typealias FileItemOptions = FileItemState

/** What the player does with [file], as the playing data tells it: idle unless it is that file. */
fun fileItemState(playing: PlayingData, file: DareFile): FileItemState =
    if (playing.fileId != file.id) FileItemState.Idle else playing.playerState

/** What the player does with [file]: idle unless it is the file the player has. */
fun fileItemState(playing: PlaybackInfo, file: DareFile): FileItemState =
    if (playing.id != file.id) FileItemState.Idle
    else when (playing.status) {
        is Playing -> FileItemState.Play
        is Buffering -> FileItemState.Buffering
        is Paused -> FileItemState.Pause
        else -> FileItemState.Idle
    }

/** A list item's background in [shape]. */
@Composable
fun Modifier.itemBackground(shape: Shape): Modifier =
    padding(vertical = 2.dp).clip(shape).background(MaterialTheme.colorScheme.surfaceVariant, shape)
