/*
 * Mirrors each position emitted by the media controller into the view model's status.
 */
package privedor

import com.torvitor.android.ui.screen.privedor.PriveDorViewModel

internal class CollectPositionJob(
    private val viewModel: PriveDorViewModel
) {

    suspend fun execute() {
        viewModel.mediaController.positionStateFlow.collect {
            // The playingData is read when each position arrives, so the file id, event and player
            // state match the current state at that moment.
            viewModel.mutableState.value.playingData.let { data ->
                viewModel.updateStatus(
                    position = it,
                    fileId = data.fileId,
                    viewState = data.playbackEvent,
                    itemState = data.playerState
                )
            }
        }
    }
}
