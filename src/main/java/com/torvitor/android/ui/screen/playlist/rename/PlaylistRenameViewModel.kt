/*
 * Holds the playlist rename screen state, starting from a null value, and launches a load job at
 * construction. Each Rename event becomes a launched rename job given this view model and the new
 * name.
 */
package com.torvitor.android.ui.screen.playlist.rename

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PlaylistRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import playlistrename.PlaylistRenameLoadJob
import playlistrename.PlaylistRenameViewState
import playlistrename.PlaylistRenameJob
import playlistrename.Rename

class PlaylistRenameViewModel(
    val playlistRepository: PlaylistRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val uiState: MutableStateFlow<PlaylistRenameViewState> = MutableStateFlow(
        PlaylistRenameViewState(
            null,
            eventHandler = ::handleEvents,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch { PlaylistRenameLoadJob(this@PlaylistRenameViewModel) }
    }

    fun handleEvents(event: Rename) {
        // Every submit launches a separate job, so repeated submits can overlap.
        viewModelScope.launch { PlaylistRenameJob(this@PlaylistRenameViewModel, event.name) }
    }
}
