/*
 * Works like observeHistoryItemCoroutine, but uses findStatus and returns at once when no flow is
 * found.
 */
package app.history

import com.torvitor.android.ui.screen.history.item.HistoryItemState

import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.observeOptionalHistoryItemCoroutine(
    item: HistoryItemState,
    index: Int,
) {
    val state = downloadController.findStatus(item.file)
    state?.collect(HistoryCollector(this, item, index))
}
