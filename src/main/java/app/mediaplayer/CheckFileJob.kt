/*
 * Removes a file's downloaded copy and acts only when that removal returns true: playback is
 * stopped if it is running, and then the UI either receives a category event or records the
 * download as deleted.
 */
package app.mediaplayer

import app.action.CategoryAction
import app.category.categoryEvent
import app.download.DownloadStatus
import app.events.uiEvents
import app.file.FileType
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CheckFileJob(private val viewModel: AudioPlayerViewModel, private val file: DareFile) {
    suspend fun run(scope: CoroutineScope) {
        // A thrown exception becomes null and a false result is dropped by takeIf, so in both
        // cases player and UI state are left unchanged.
        runCatching {
            viewModel.downloadController.deleteDownloadedFile(file)
        }.getOrNull()
            ?.takeIf { it }
            ?.apply {
                if (viewModel.mediaController.currentState().isPlaying) viewModel.mediaController.stop()
                // Files of Unknown type emit a category event instead of updating downloadStatus.
                when (file.type) {
                    FileType.Unknown -> {
                        val category = file.category
                        uiEvents(viewModel).emit(categoryEvent(category.id, category.name, CategoryAction(6)))
                    }
                    else -> viewModel.uiState.update { it.copy(downloadStatus = DownloadStatus.Deleted) }
                }
            }
    }
}
