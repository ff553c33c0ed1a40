/*
 * Maps each search screen event either to a navigation emission on appNavCon or to updates of the
 * view model's state and query flows.
 */
package app.files

import app.main.MainRoute
import app.navigation.BackNavigation as NavigateBack
import app.ui.color.NavigationOptions as NavigateOptions
import app.ui.color.NavigateWithArgument as NavigateTo
import routes.fileDetailsRoute as mediaZoomRoute
import app.files.Query as QueryChangeEvent
import app.files.FileClick as FileClickEvent
import app.ui.navigation.appNavCon
import com.torvitor.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModel.handleSearchEvent(event: SearchEvent) {
    when (event) {
        DefaultColorState -> appNavCon.emit(NavigateBack)
        is QueryChangeEvent -> {
            val query = event.query

            // Blank input resets the whole state; otherwise the raw query is kept as typed.
            if (query.trim().isEmpty()) {
                // The query flow keeps its previous value here, so the debounced observer starts
                // no search for blank input, and any shown results are dropped.
                state.value = SearchState()
            } else {
                state.update { it.copy(query = query) }
                // Writing the query flow feeds the debounced collector in observeResults, which
                // then calls searchQuery; the state copy only updates the shown text.
                this.query.value = query
            }

        }

        is FileClickEvent ->
            appNavCon.emit(NavigateTo(
                    MainRoute.FILE_DETAILS,
                    mediaZoomRoute(
                        event.file.downloadCategory.name,
                        event.file.id,
                        true,
                        event.file.productId,
                    ),
                    NavigateOptions(1)
                )
            )
    }
}
