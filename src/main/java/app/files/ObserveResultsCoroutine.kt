/*
 * Debounces the view model's query flow and passes each settled value to searchQuery;
 * ObserveResultsCoroutine wraps that loop as a suspend function taking a scope.
 */
package app.files

import com.torvitor.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
internal suspend fun CoroutineScope.observeResults(model: SearchViewModel) {
    // Searches only after 500 ms without a new query; collectLatest cancels a still-running search
    // when a newer query arrives.
    model.query.debounce(500L).collectLatest { query -> model.searchQuery(query) }
}

/** [observeResults] in the shape the lifecycle handler launches it (the continuation is not used). */
class ObserveResultsCoroutine(private val model: SearchViewModel, continuation: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.observeResults(model)
}
