/*
 * Collects the media controller's state for as long as the calling coroutine runs, passing each
 * value through a mapping stage and a transformLatest step before a chain of collectors applies it
 * to the view model.
 */
package app.mediaplayer

import app.flow.MappedCollector
import app.flow.MappedFlow
import app.transform.LatestTransform
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest

internal class ObserveQueueJob(private val viewModel: AudioPlayerViewModel) {
    // Follows the media controller's state, keeping only the latest transform running
    suspend fun run(scope: CoroutineScope) {
        // asStateFlow gives a read-only view, so this job cannot write back to the controller's
        // state.
        MappedFlow(viewModel.mediaController.state.asStateFlow(), 2)
            .transformLatest(LatestTransform(viewModel, null))
            .collect(PlayerFlowCollector(MappedCollector(PlayerStateCollector(viewModel, 3), 3), 0, viewModel))
    }
}
