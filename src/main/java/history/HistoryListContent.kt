/*
 * Builds, without composing it, a block that lays the history rows out in a lazy column; the
 * caller composes the block later.
 */
package history

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.history.HistoryListBuilder
import app.history.HistoryState

/**
 * The history card's content (an R8-merged content lambda under its invented name): the history's
 * rows (app.history.HistoryListBuilder), spaced by the status bar's height.
 */
@Suppress("UNCHECKED_CAST")
fun HistoryListContent(historyState: State<Any?>, topInset: Float): Any {
    // Captures the state and the inset, so each composition of the block reads the state's current
    // value.
    val content: @Composable () -> Unit = {
        LazyColumn(Modifier, content = HistoryListBuilder(historyState as State<HistoryState>, topInset))
    }
    return content
}
