/*
 * Builds one draggable playlist track row inside a column. It derives the row's file item state,
 * shape, alternate-row flag and background modifier from the view state and the track's index. It
 * then passes these, the drag offset and two remembered TrackItemAction callbacks to B_2.d.
 */
package app.playlist.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.files.fileItemState
import app.files.itemBackground
import app.reorder.rememberItemShape
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.playlist.details.TrackItems as B_2

@Composable
fun ColumnScope.DraggableTrackItem(
    uiState: PlaylistDetailsViewState,
    track: DareFile,
    index: Int,
    dragOffset: Float,
    isDragged: Boolean,
) {
    val fileState = fileItemState(uiState.mediaState, track)
    val itemShape = rememberItemShape(uiState.files, index)
    val isDragging = B_2.S(track)
    // Odd indices set the alternate flag: index 3 gives true, index 0 gives false.
    val isAlternate = index % 2 != 0
    val indent = Modifier.itemBackground(itemShape)
    // Keyed on uiState and track, so the same callback object is reused across recompositions and
    // rebuilt only when either key changes.
    val onItemClick = remember(uiState, track) {
        TrackItemAction(uiState, track, 0)
    }
    val onDeleteFiles = remember(uiState, track) {
        TrackItemAction(uiState, track, 1)
    }
    B_2.d(
        track,
        isAlternate,
        track.duration,
        dragOffset,
        isDragging,
        onItemClick,
        indent,
        fileState,
        uiState.isEditMode,
        onDeleteFiles
    )
}
