/*
 * Forwards each player status to a ViewModelActionHandler of kind 4. Collection runs until
 * cancelled, so the function never returns normally.
 */
package app.productlist

import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import app.playback.ViewModelActionHandler
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.observeEventsCoroutine(viewModel: ProductListViewModel): Nothing {
        viewModel.player.statusStateFlow.collect(ViewModelActionHandler(4, viewModel))
}
