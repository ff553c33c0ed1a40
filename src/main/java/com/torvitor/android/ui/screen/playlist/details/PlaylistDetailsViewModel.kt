/*
 * Holds the playlist details screen state and hands loading, event collection and action handling
 * to imported functions that take this view model. The state starts with a null value, an empty
 * list, playing data with id -1 and Idle, and false. Every event from the UI arrives through
 * handleEvents, which launches it.
 */
package com.torvitor.android.ui.screen.playlist.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.PlaylistRepository
import app.playback.MediaController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.playlist.details.playlistDetailsLoadJob
import app.playlist.details.PlaylistDetailsViewState
import app.playlist.details.runPlaylistActions
import app.playlist.details.PlaylistDetailEvent
import app.ui.color.PlayingData as PriceInfoFactory
import app.mediaplayer.FileItemState
import app.playlist.details.collectPlaylistEvents
import kotlinx.coroutines.flow.update

class PlaylistDetailsViewModel(
    val playlistRepository: PlaylistRepository,
    val savedStateHandle: SavedStateHandle,
    val mediaController: MediaController,
) : ViewModel() {

    val uiState: MutableStateFlow<PlaylistDetailsViewState> = MutableStateFlow(
        PlaylistDetailsViewState(
            null, emptyList(), PriceInfoFactory(-1L, FileItemState.Idle), false, eventHandler = ::handleEvents,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // playlistDetailsLoadJob is called here to build the coroutine block, which is then passed
        // as block.
        viewModelScope.launch(block = playlistDetailsLoadJob(this@PlaylistDetailsViewModel))
        viewModelScope.launch { collectPlaylistEvents(this@PlaylistDetailsViewModel) }
    }

    fun handleEvents(event: Any?) {
        // The cast runs inside the coroutine, so an event of another type fails there, not at the
        // caller; viewModelScope is passed so the actions can start more work in the same scope.
        viewModelScope.launch { runPlaylistActions(viewModelScope, event as PlaylistDetailEvent, this@PlaylistDetailsViewModel) }
    }
}
