/*
 * Deletes a history item's downloaded file. On success it updates playback, the item list and the
 * screen state.
 */
package app.history

import app.download.DownloadStatus
import app.ui.color.DefaultColorState.INSTANCE as DefaultColorState
import app.shared.eventsOf
import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.removeHistoryItemCoroutine(
    item: HistoryItemState,
    index: Int,
) {
    val file = item.file
    val result = runCatching {
        downloadController.deleteDownloadedFile(file)
    }
    // A thrown exception or any result other than true counts as failure and leaves everything
    // unchanged.
    val removed = result.getOrNull() == true
    if (removed) {
        if (mediaController.playbackState().isPlaying && mediaController.playbackState().id == file.id) {
            mediaController.reset()
        }
        val list = itemStates
        if (file.isLocal) {
            // Local files leave the list, so index must still point at this item.
            list.removeAt(index)
        }
        else {
            // Remote files stay in the list, only their status changes
            val updatedItem = item.copy(downloadStatus = DownloadStatus.NOT_DOWNLOADED)
            list[index] = updatedItem
        }
        // An emptied list sends the default color state instead of updating the items.
        if (list.isEmpty()) {
            eventsOf().send(DefaultColorState)
        }
        else {
            updateItems(list)
        }
    }
}
