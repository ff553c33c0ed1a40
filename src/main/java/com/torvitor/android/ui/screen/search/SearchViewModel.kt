package com.torvitor.android.ui.screen.search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.analytics.FilesRepository
import app.files.SearchState2

class SearchViewModel(
    private val filesRepository: FilesRepository
) : ViewModel() {

    private val _state = MutableStateFlow(SearchState2())
    val state = _state.asStateFlow()
    /**
     * The previous search job is kept so that a newer query can cancel it.
     */
    private var searchJob: Job? = null
    private val _query = MutableStateFlow("")

}
