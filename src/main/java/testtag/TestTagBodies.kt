/*
 * Body of QueueSheet: the downloads list as a lazy column filled by HistoryListBuilder.
 */
package testtag

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.history.HistoryListBuilder
import app.history.HistoryState

// The body of TestTagKt.QueueSheet.

/** The downloads list's rows (HistoryListBuilder, 8 dp apart) over the latest [state]. */
@Composable
fun downloadedFiles(state: HistoryState, modifier: Modifier) {
    // The builder gets a State that always reads the newest state argument, not the value captured
    // when it was built.
    val current = rememberUpdatedState(state)
    LazyColumn(modifier, content = HistoryListBuilder(current, 8f))
}
