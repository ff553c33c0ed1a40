package com.torvitor.android.ui.screen.brinonex.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.v
import app.ui.color.ColorStateVariant
import app.ui.color.PriceInfoFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toFileItem
import app.mediaplayer.FileItemState
import app.playback.MediaController
import app.recent.ViewState
import app.analytics.DataStorageReader
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import storage.DataStore
import util.toLocale

/**
 * Holds the recent-files screen state and the id and player state of the file being played.
 */
class RecentViewModel(
    languageRepository: DataStorageReader,
    private val filesRepository: FilesRepository,
    private val productRepository: ProductRepository,
    private val mediaController: MediaController
) : ViewModel() {
    /**
     * Starts with no file selected (-1) and an idle player, so no row shows as playing before
     * playback begins.
     */
    val uiState = MutableStateFlow(
        ViewState(
            ColorStateVariant,
            toLocale(languageRepository.readStoredValue()),
            null,
            PriceInfoFactory(-1L, 0L, DataStore, FileItemState.Idle)
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Loading and progress observation run as separate coroutines in viewModelScope, so
        // neither waits on the other and both stop when the ViewModel is cleared.
        viewModelScope.launch { dailyFilesLoader() }
        viewModelScope.launch { progressFlowObserver() }
    }

    /**
     * Either argument left out keeps its current value, so changing only the player state keeps
     * the same file id, and the reverse.
     */
    private fun updateState(
        playerState: FileItemState = uiState.value.playingData.playerState,
        currentId: Long = uiState.value.playingData.fileId,
    ) {
        uiState.update {
            it.copy(
                playingData = PriceInfoFactory(
                    currentId,
                    playerState,
                )
            )
        }
    }

    /**
     * Uses the product's own file when the repository has one, otherwise maps the given file
     * directly.
     */
    private suspend fun fetchFileDetails(file: DareFile) = productRepository.getProductFileById(file.id)?.let {
        return@let it.toFileItem()
    } ?: file.v()
}
