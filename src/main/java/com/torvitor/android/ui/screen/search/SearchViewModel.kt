package com.torvitor.android.ui.screen.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.analytics.FilesRepository
import app.files.SearchState as SearchState2

class SearchViewModel(
    internal val filesRepository: FilesRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SearchState2())
    val state = _state
    /**
     * The previous search job is kept so that a newer query can cancel it.
     */
    internal var searchJob: Job? = null
    internal val query = MutableStateFlow("")

    /** The job that feeds the debounced queries to the search while the screen is started. */
    var observeJob: Job? = null

}
