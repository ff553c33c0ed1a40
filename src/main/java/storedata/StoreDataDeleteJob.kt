/*
 * A suspend function object that runs in the scope it is handed. It creates a
 * HowWeStoreDataCollectLambda for the view model and calls it.
 */
package storedata

import com.torvitor.android.ui.screen.storedata.HowWeStoreDataViewModel
import dare.storedata.HowWeStoreDataCollectLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The right to delete's job, launched in [viewModel]'s scope (declared nowhere; written from its
 * caller, addtoplaylist.state.ComposeEventLambda kind 4, which builds it as a suspend lambda with no
 * completion): asks for the right-to-delete screen (HowWeStoreDataCollectLambda).
 */
class StoreDataDeleteJob(
    private val viewModel: HowWeStoreDataViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A new HowWeStoreDataCollectLambda is created on every run, and the job suspends until its
     * call returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = HowWeStoreDataCollectLambda(viewModel)()
}
