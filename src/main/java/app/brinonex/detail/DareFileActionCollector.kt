/*
 * Starts playback of a dare file only when the player is idle or has ended. In every case, it then
 * asks navigation to open the audio player route, passing the file's id and product id as
 * arguments.
 */
package app.brinonex.detail

import app.compose.ComposableFunctionsC
import app.lifecycle.navigationEvents
import app.main.MainRoute
import app.player.PlaybackEnded
import app.player.PlaybackIdle
import app.ui.color.ColorCallback
import app.ui.color.NavigateEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel

internal class DareFileActionCollector(
    private val viewModel: DareDetailViewModel,
    private val file: DareFile,
) {
    suspend operator fun invoke() {
        // Any other playback state leaves the current session untouched, so a running track is not
        // restarted; only the navigation event below is emitted.
        if (viewModel.mediaController.playbackState.value is PlaybackIdle ||
            viewModel.mediaController.playbackState.value is PlaybackEnded) {
            // The file is resolved just before play, so the player receives whatever copy
            // resolveDownloadedFile returns for this file.
            val localFile = DareDetailViewModel.resolveDownloadedFile(file, viewModel)
            viewModel.mediaController.play(localFile)
        }
        viewModel.navigationEvents.emit(
            NavigateEvent(
                route = MainRoute.AUDIO_PLAYER,
                arguments = ComposableFunctionsC.routeArguments(file.id, file.productId),
                callback = ColorCallback(1),
            ),
        )
    }
}
