/*
 * Composes a challenge file's actions in a Column: a completed label when the file is marked
 * completed, then one button that plays or pauses an available file or unlocks one that is not.
 */
package privedor

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import common.FileCallbacks
import model.CompletedState

/**
 * A challenge file's action: "Done" once the user did it, and Play (Pause while it plays), which
 * goes to [onPlay]; a file the user may not play asks to unlock instead, through [onAction].
 */
@Composable
fun LoadedImageWithText(
    isAvailable: Boolean,
    file: DareFile,
    uiState: PriveDorViewState,
    callbacks: FileCallbacks,
    onPlay: () -> Unit,
    onAction: (Any?) -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        if (file.completed == CompletedState.Completed) {
            Text(stringResource(R.string.lists_completed), color = MaterialTheme.colorScheme.primary)
        }
        if (isAvailable) {
            // Pause shows only when this file is the one in playingData and the callbacks report
            // it playing; another file's id there shows Play even while audio runs.
            val playing = uiState.playingData.fileId == file.id && callbacks.isPlaying(file)
            Button(onClick = onPlay) { Text(stringResource(if (playing) R.string.lists_pause else R.string.lists_play)) }
        } else {
            // Unlock passes null as the action.
            Button(onClick = { onAction(null) }) { Text(stringResource(R.string.lists_unlock)) }
        }
    }
}
