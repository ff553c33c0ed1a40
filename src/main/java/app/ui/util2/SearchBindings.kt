/*
 * Connects SearchViewModel to the app.files search types: stateFlow exposes its state, result
 * turns the result state into the screen's SearchResult, and onAction routes each SearchAction.
 * Back, query and file clicks reach handleSearchEvent through send, while lifecycle and dispose
 * actions act on the view model directly.
 */
package app.ui.util2

import app.playlist.details.LifecycleEventHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.files.Data
import app.files.DefaultColorState
import app.files.FileClick
import app.files.InitialResult
import app.files.NoResults
import app.files.Query
import app.files.SearchEvent
import app.files.SearchState
import app.files.handleSearchEvent
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.search.SearchAction
import com.torvitor.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.SearchResult

// The search screen of ComposeHelpers over SearchViewModel, whose state and events the app keeps
// under other names (app.files: SearchState.resultState, SearchEvent, handleSearchEvent).

/** The view model's search state. */
val SearchViewModel.stateFlow: StateFlow<SearchState>
    get() = state

/** The matches as the screen tells them apart; before a search has run, no match is shown. */
val SearchState.result: SearchResult
    get() = when (val state = resultState) {
        is Data -> SearchResult.Success(state.result.filterIsInstance<DareFile>())
        // NoResults is the only state that yields Empty. A Data list whose items include no
        // DareFile still gives a Success, just an empty one.
        NoResults -> SearchResult.Empty
        InitialResult -> SearchResult.Success(emptyList())
    }

/**
 * Back, a query and a file go to the view model's events; while the screen is started, the debounced
 * queries are searched, and that stops when it stops or leaves.
 */
fun SearchViewModel.onAction(action: SearchAction) {
    when (action) {
        SearchAction.OnBackClick -> send(DefaultColorState)
        is SearchAction.OnQueryChange -> send(Query(action.query))
        is SearchAction.OnFileClick -> send(FileClick(action.file))
        is SearchAction.OnLifecycleEvent -> LifecycleEventHandler(4, this)(null, action.event)
        // The ?. skips cancelling when observeJob is null.
        SearchAction.OnDispose -> observeJob?.cancel()
    }
}

private fun SearchViewModel.send(event: SearchEvent) {
    // Each event gets its own coroutine in viewModelScope, so handleSearchEvent may suspend and is
    // cancelled along with that scope.
    viewModelScope.launch { handleSearchEvent(event) }
}
