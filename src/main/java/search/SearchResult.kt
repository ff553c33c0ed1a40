package search

import com.torvitor.android.data.source.newtwork.response.DareFile

/** What the search screen shows under its field: the matches, "nothing found", or a failure. */
sealed interface SearchResult {
    data class Success(val files: List<DareFile>) : SearchResult

    data object Empty : SearchResult

    data object Error : SearchResult
}
