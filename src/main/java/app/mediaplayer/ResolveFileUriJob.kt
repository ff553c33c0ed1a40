/*
 * Asks the deep-links repository for a file's URI and emits an event to open it as a string.
 */
package app.mediaplayer

import app.events.uiEvents
import app.navigation.OpenUriEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope

internal class ResolveFileUriJob(private val viewModel: AudioPlayerViewModel, private val file: DareFile) {
    suspend fun run(scope: CoroutineScope) {
        // A lookup that throws or returns null emits nothing.
        runCatching { viewModel.deepLinksRepository.getFileUri(file) }
            .getOrNull()
            ?.let {
                uiEvents(viewModel).emit(OpenUriEvent(it.toString()))
            }
    }
}
