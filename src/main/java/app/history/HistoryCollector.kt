package app.history

import com.torvitor.android.ui.screen.history.item.HistoryItemState

import app.product.ProductDownloadState
import com.torvitor.android.ui.screen.history.HistoryViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each download state of a file to the history item at [index]. */
internal class HistoryCollector(
    private val model: HistoryViewModel,
    private val item: HistoryItemState,
    private val index: Int,
) : FlowCollector<Any?> {

    /**
     * Each value must be a ProductDownloadState; anything else throws ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        model.updateItemDownloadState(
            itemRef = item,
            viewIndex = index,
            state = value as ProductDownloadState
        )
    }
}
