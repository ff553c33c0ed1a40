/*
 * Actions the search screen sends to its view model: going back, a query, a chosen file, lifecycle
 * events and disposal. They form one sealed type, so a when over them can be exhaustive.
 */
package com.torvitor.android.ui.screen.search

import androidx.lifecycle.Lifecycle
import com.torvitor.android.data.source.newtwork.response.DareFile

/**
 * What the search screen (app.ui.util2.ComposeHelpers.SearchScreen) reports: the view model's own
 * events (app.files.SearchEvent: back, a query, a file) and the screen's lifecycle, during which the
 * debounced queries are searched.
 */
sealed interface SearchAction {
    data object OnBackClick : SearchAction

    data class OnQueryChange(val query: String) : SearchAction

    data class OnFileClick(val file: DareFile) : SearchAction

    /**
     * Carries the raw Lifecycle.Event, leaving it to the receiver to decide which events start or
     * stop searching.
     */
    data class OnLifecycleEvent(val event: Lifecycle.Event) : SearchAction

    data object OnDispose : SearchAction
}
