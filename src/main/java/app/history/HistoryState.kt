/*
 * Screen state: a name plus the ordered history item states shown.
 */
package app.history

import com.torvitor.android.ui.screen.history.item.HistoryItemState

data class HistoryState(
    val name: String,
    val itemStates: List<HistoryItemState>
)
