package com.torvitor.android.ui.screen.playlist.add

import addtoplaylist.state.AddToPlaylistRefreshJob
import addtoplaylist.state.AddToPlaylistViewState
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FilesRepository
import app.analytics.PlaylistRepository
import app.analytics.StorageRepository
import app.imagecache.FileRepository
import app.ui2.SosMessenger
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.NumberDefaults

/**
 * Reads the file and product ids from navigation arguments once, at construction.
 */
class AddToPlaylistViewModel(
    private val playlistRepository: PlaylistRepository,
    private val userCacheController: FileRepository,
    savedStateHandle: SavedStateHandle,
    private val filesRepository: FilesRepository,
    private val context: Context,
    private val uiEventsController: SosMessenger,
    private val storageRepository: StorageRepository,
) : ViewModel() {

    /**
     * The "dareFileId" argument may be absent; B_2.W turns the nullable Long into the value used
     * here.
     */
    private val fileId = B_2.W(savedStateHandle.get<Long>("dareFileId"))
    /**
     * A missing "productId" falls back to the NumberDefaults default instead of failing.
     */
    private val productId = NumberDefaults.orDefault(savedStateHandle.get<Int>("productId"))
    /**
     * Starts in the loading state with no content until the refresh job fills it in.
     */
    private val uiState: MutableStateFlow<AddToPlaylistViewState> = MutableStateFlow(
        AddToPlaylistViewState(
            null,
            showLoading = true,
            eventHandler = ::handleEvents,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        viewModelScope.launch { AddToPlaylistRefreshJob(this@AddToPlaylistViewModel) }
    }

}
