/*
 * Sends each status from the media controller to a ProductStateCollector built on the same view
 * model.
 */
package privedor

import com.torvitor.android.ui.screen.privedor.PriveDorViewModel

internal class CollectProductJob(
    private val viewModel: PriveDorViewModel
) {

    suspend fun execute() {
        viewModel.mediaController.statusStateFlow.collect(
            ProductStateCollector(viewModel = viewModel)
        )
    }
}
