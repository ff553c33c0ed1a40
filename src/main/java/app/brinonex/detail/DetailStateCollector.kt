/*
 * Passes every position value from the media controller to a DareDetailStateCollector. The call
 * suspends until the flow ends or its coroutine is cancelled.
 */
package app.brinonex.detail

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class DetailStateCollector(
    private val viewModel: DareDetailViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mediaController.positionStateFlow.collect(DareDetailStateCollector(viewModel, 2))
    }
}
