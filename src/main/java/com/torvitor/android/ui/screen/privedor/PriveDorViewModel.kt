/*
 * Holds one product screen's state in a single MutableStateFlow. Init reads the product and
 * category ids from saved state, then starts loading the product and collecting product and
 * position updates side by side. updateStatus folds playback reports into that state, and
 * createItem turns a file into a playable media item. onFileClick routes a tapped file to a
 * dialog, local playback or a request job, and the helper jobs receive this view model itself.
 */
package com.torvitor.android.ui.screen.privedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import privedor.PriveDorViewState
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import extensions.orZero
import app.playback.ViewState as FileState
import app.playback.MediaStopped as FileStateFinal
import app.playback.Initial as FileStateInitial
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toPlayableFile
import app.playback.MediaController
import model.CompletedState as ProgressStatus
import app.data.TokensHolder
import app.mediaplayer.PlayerState
import app.analytics.CategoryRepository as CategoriesRepository
import app.analytics.ProductRepository
import app.ui.color.ColorStateVariant
import app.ui.color.PlayingData as PlaybackInfo
import app.auth.isLoggedIn
import app.playback.MediaItem
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog
import app.util.isVideo
import privedor.CollectPositionJob
import privedor.CollectProductJob
import privedor.PlayFileJob
import privedor.RequestFileJob
import privedor.loadProductCoroutine

class PriveDorViewModel(
    internal val mediaController: MediaController,
    internal val categoriesRepository: CategoriesRepository,
    private val productRepository: ProductRepository,
    internal val tokensHolder: TokensHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts with file id -1, the idle player, position 0 and the initial file state, and keeps
     * these until the first status update.
     */
    internal val mutableState = MutableStateFlow(
        PriveDorViewState(
            ColorStateVariant.primary,
            null,
            PlaybackInfo(-1L, PlayerState.Idle, 0L, FileStateInitial),
            0
        )
    )

    val state = mutableState

    init {
        // A missing id becomes 0 rather than null.
        val productId = savedStateHandle.get<Int>("productId").orZero()
        val categoryId = savedStateHandle.get<Int>("categoryId").orZero()

        // Three separate coroutines, so the collectors start without waiting for the load; all are
        // cancelled when the view model is cleared.
        viewModelScope.launch { loadProduct(productId, categoryId) }
        viewModelScope.launch { collectProduct() }
        viewModelScope.launch { collectPosition() }
    }

    private suspend fun loadProduct(productId: Int, categoryId: Int) {
        loadProductCoroutine(this, productId, categoryId)
    }

    private suspend fun collectProduct() {
        CollectProductJob(this).execute()
    }

    private suspend fun collectPosition() {
        CollectPositionJob(this).execute()
    }

    suspend fun createItem(
        item: DareFile
    ): MediaItem {
        val isPlaying = false
        // A file the repository already holds wins; otherwise the item is built from the DareFile
        // itself.
        val productFile = productRepository.getProductFile(item.id)
        return if (productFile != null) {
            productFile.toPlayableFile()
        } else {
            // Availability follows the file's completed status alone.
            val isAvailable = item.completed == ProgressStatus.Completed
            // The product id is null until a product has been loaded into the state.
            B_2.v(item, isAvailable, isPlaying, true, mutableState.value.product?.id, false, 69)
        }
    }

    fun updateStatus(
        position: Long,
        fileId: Long,
        viewState: FileState,
        itemState: PlayerState
    ) {
        // update reapplies the lambda if another writer changed the state meanwhile, so concurrent
        // reports are not lost.
        mutableState.update {
            // A final file state is kept once it has been reached
            val currentFileState = it.playingData.playbackEvent
            // For example, after MediaStopped is stored, a later report with another view state
            // still updates the id, player state and position, but keeps MediaStopped.
            it.copy(
                playingData = PlaybackInfo(
                    fileId,
                    itemState,
                    position,
                    if (currentFileState is FileStateFinal) currentFileState else viewState
                )
            )
        }
    }

    /**
     * A file's row: a locked file asks for sign-in or a subscription; an audio file plays here;
     * anything else opens in the player screen.
     */
    fun onFileClick(file: DareFile) {
        if (!B_2.S(file)) {
            // Logged-in users get the subscription dialog; others are asked to log in first.
            if (isLoggedIn(tokensHolder)) showSubscriptionDialog() else showLoginDialog()
        } else if (!file.mediaType.isVideo()) {
            // Each tap launches its own job in viewModelScope, so repeated taps can run jobs side
            // by side.
            viewModelScope.launch { PlayFileJob(this@PriveDorViewModel, file).execute() }
        } else {
            viewModelScope.launch { RequestFileJob(this@PriveDorViewModel, file).execute() }
        }
    }
}
