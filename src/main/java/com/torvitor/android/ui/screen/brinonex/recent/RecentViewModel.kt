/*
 * Keeps the recent-files screen state in one state flow and, once created, starts DailyFilesLoader
 * and ProgressFlowObserver, each handed the view model so they can read and update uiState and use
 * its repositories. The screen reads uiStateFlow, updateState replaces only the playing data, and
 * fetchFileDetails converts a network file, preferring the product repository's record.
 */
package com.torvitor.android.ui.screen.brinonex.recent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.playback.toMediaItem as v
import app.ui.color.ColorStateVariant
import app.ui.color.PlayingData as PriceInfoFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toDownloadItem as toFileItem
import app.mediaplayer.FileItemState
import app.playback.MediaController
import app.recent.ViewState
import app.recent.DailyFilesLoader
import app.recent.ProgressFlowObserver
import kotlinx.coroutines.CoroutineScope
import app.analytics.DataStorageReader
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import app.playback.Initial
import language.toLocale

class RecentViewModel(
    languageRepository: DataStorageReader,
    val filesRepository: FilesRepository,
    private val productRepository: ProductRepository,
    val mediaController: MediaController
) : ViewModel() {
    /**
     * The stored language value is read once here, so later changes reach this state only through
     * code that updates uiState.
     */
    val uiState = MutableStateFlow(
        ViewState(
            ColorStateVariant.primary,
            languageRepository.readStoredValue().toLocale(),
            null,
            PriceInfoFactory(-1L, FileItemState.Idle, 0L, Initial)
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    init {
        // Two launches let the loader and the observer run side by side, and both end when
        // viewModelScope is cancelled.
        viewModelScope.launch { dailyFilesLoader() }
        viewModelScope.launch { progressFlowObserver() }
    }

    /**
     * Each default reads the current playing data, so passing only playerState keeps the current
     * file id, and passing only currentId keeps the player state.
     */
    fun updateState(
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
     * When the repository finds a product file with this id, it is mapped with toFileItem; a null
     * result falls back to converting the DareFile itself.
     */
    suspend fun fetchFileDetails(file: DareFile) = productRepository.getProductFileById(file.id)?.let {
        return@let it.toFileItem()
    } ?: file.v()

    private suspend fun CoroutineScope.dailyFilesLoader() = DailyFilesLoader(this@RecentViewModel)(this)

    private suspend fun CoroutineScope.progressFlowObserver() = ProgressFlowObserver(this@RecentViewModel)(this)
}
