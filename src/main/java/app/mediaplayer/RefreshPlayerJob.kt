/*
 * Runs the view model's access check and then resolves its file, suspending until both have
 * finished in that order.
 */
package app.mediaplayer

import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope

internal class RefreshPlayerJob(private val viewModel: AudioPlayerViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.checkAccess()
        viewModel.resolveFile()
    }
}
