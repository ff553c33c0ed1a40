/*
 * Runs one repository search and replaces the whole state with the results or NoResults.
 */
package app.files

import app.files.Data as SearchResultState
import com.torvitor.android.ui.screen.search.SearchViewModel

internal suspend fun SearchViewModel.searchQuery(query: String) {
    if (searchJob?.isActive == false) return
    // Length is checked before trimming, so "ab" is ignored, while " a " searches "a".
    if (query.length <= 2) return
    // A thrown error and an empty list both end as NoResults.
    val result = runCatching { filesRepository.searchFiles(query.trim()) }.getOrNull()
    state.value =
        result.takeUnless { it.isNullOrEmpty() }?.let {
            SearchState(query, SearchResultState(it))
        } ?: SearchState(
            query, NoResults
        )
}
