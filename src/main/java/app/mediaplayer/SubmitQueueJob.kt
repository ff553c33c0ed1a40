/*
 * Forwards each update the download controller publishes for one file to the view model's player
 * callback, suspending until that update flow ends.
 */
package app.mediaplayer

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope

internal class SubmitQueueJob(private val viewModel: AudioPlayerViewModel, private val file: DareFile) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.downloadController.fileUpdates(file).collect(viewModel.playerCallback)
    }
}
