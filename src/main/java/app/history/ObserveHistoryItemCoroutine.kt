/*
 * Streams a file's download states into the row at index, suspending until the flow ends or is
 * cancelled.
 */
package app.history

import com.torvitor.android.ui.screen.history.item.HistoryItemState

import com.torvitor.android.ui.screen.history.HistoryViewModel

suspend fun HistoryViewModel.observeHistoryItemCoroutine(
    item: HistoryItemState,
    index: Int,
) {
    val file = item.file
    downloadController.observeStatus(file).collect(HistoryCollector(this, item, index))
}
