package com.torvitor.android.ui.screen.playlist.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PlaylistRepository
import app.playback.MediaController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.playlist.details.PlaylistDetailsLoadJob
import app.playlist.details.PlaylistDetailsViewState
import app.playlist.details.PlaylistEventsCollector

/**
 * Keeps the SavedStateHandle so the load job can read navigation arguments after construction.
 */
class PlaylistDetailsViewModel(
    private val playlistRepository: PlaylistRepository,
    private val savedStateHandle: SavedStateHandle,
    private val mediaController: MediaController,
) : ViewModel() {

    private val uiState: MutableStateFlow<PlaylistDetailsViewState> = MutableStateFlow(
        PlaylistDetailsViewState(
            eventHandler = ::handleEvents,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Loading and event collection run as separate coroutines, so events can arrive before the
        // details finish loading.
        viewModelScope.launch { PlaylistDetailsLoadJob(this@PlaylistDetailsViewModel) }
        viewModelScope.launch { PlaylistEventsCollector(this@PlaylistDetailsViewModel) }
    }

}
