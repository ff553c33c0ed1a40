/*
 * Keeps the add-to-playlist screen state and reads the file and product ids from navigation
 * arguments. Work is passed to imported jobs that receive this view model: a refresh job launched
 * at construction, and one continuation per action. The state's eventHandler is handleEvents, so
 * UI actions come back through the state object.
 */
package com.torvitor.android.ui.screen.playlist.add

import addtoplaylist.state.AddToPlaylistRefreshJob
import addtoplaylist.state.AddToPlaylistAction
import addtoplaylist.state.AddToPlaylistActionContinuation
import app.ui.color.ConfigService
import kotlinx.coroutines.flow.MutableSharedFlow
import addtoplaylist.state.AddToPlaylistViewState
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FilesRepository
import app.analytics.PlaylistRepository
import app.analytics.DataStorageRepo as StorageRepository
import app.imagecache.FileRepository
import app.ui2.SosMessenger
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import util.NumberDefaults

class AddToPlaylistViewModel(
    val playlistRepository: PlaylistRepository,
    val userCacheController: FileRepository,
    savedStateHandle: SavedStateHandle,
    val filesRepository: FilesRepository,
    val context: Context,
    val uiEventsController: SosMessenger,
    private val storageRepository: StorageRepository,
) : ViewModel() {

    /**
     * The file id comes from the "dareFileId" argument, which may be absent.
     */
    val fileId = B_2.W(savedStateHandle.get<Long>("dareFileId"))
    /**
     * A missing "productId" goes through NumberDefaults.orDefault instead of staying null.
     */
    val productId = NumberDefaults.orDefault(savedStateHandle.get<Int>("productId"))
    /**
     * Starts with a null first value, not subscribed and not creating a new playlist.
     */
    val uiState: MutableStateFlow<AddToPlaylistViewState> = MutableStateFlow(
        AddToPlaylistViewState(
            null,
            isSubscribed = false, isCreateNew = false,
            eventHandler = ::handleEvents,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Initializers and init blocks run in declaration order, so the ids and uiState are set
        // before this job starts; fields it needs must stay above this block.
        viewModelScope.launch { AddToPlaylistRefreshJob(this@AddToPlaylistViewModel) }
    }

    /** One-time events for the screen: close, navigate, show an error. */
    val event = MutableSharedFlow<ConfigService>()

    /**
     * Each action gets its own coroutine, so two quick actions can run at once and finish in
     * either order.
     */
    fun handleEvents(action: AddToPlaylistAction) {
        viewModelScope.launch { AddToPlaylistActionContinuation(action, this@AddToPlaylistViewModel) }
    }
}
