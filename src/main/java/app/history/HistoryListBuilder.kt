/*
 * Fills a lazy list with one history row per item state, reading the current state each time it is
 * invoked.
 */
package app.history

import com.torvitor.android.ui.screen.history.item.HistoryItemState

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State

internal class HistoryListBuilder(
    private val viewState: State<HistoryState>,
    private val itemSpacing: Float,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows with an equal currentQualityRef share a content type, so their compositions can be
        // reused. The row index is passed on as viewIndex.
        scope.itemsIndexed(
            items = viewState.value.itemStates,
            contentType = { _, item -> item.currentQualityRef },
        ) { index, item ->
            HistoryLazyListItem(
                itemRef = item,
                viewIndex = index,
                itemSpacing = itemSpacing,
                viewState = viewState,
            )
        }
    }
}
