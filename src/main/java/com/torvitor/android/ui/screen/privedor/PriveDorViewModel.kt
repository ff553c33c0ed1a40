package com.torvitor.android.ui.screen.privedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import privedor.PriveDorViewState
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import extensions.orZero
import files.FileState
import files.FileStateFinal
import files.FileStateInitial
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.ItemMapper
import app.playback.MediaController
import model.ProgressStatus
import model.TokensHolder
import player.PlayerState
import repository.CategoriesRepository
import app.analytics.ProductRepository
import app.ui.color.ColorStateVariant
import state.PlaybackInfo

class PriveDorViewModel(
    private val mediaController: MediaController,
    private val categoriesRepository: CategoriesRepository,
    private val productRepository: ProductRepository,
    private val tokensHolder: TokensHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        PriveDorViewState(
            ColorStateVariant.primary,
            null,
            PlaybackInfo(-1L, 0L, FileStateInitial, PlayerState.Idle),
            0
        )
    )

    val state = mutableState

    init {
        val productId = savedStateHandle.get<Int>("productId").orZero()
        val categoryId = savedStateHandle.get<Int>("categoryId").orZero()

        viewModelScope.launch { loadProduct(productId, categoryId) }
        viewModelScope.launch { collectProduct() }
        viewModelScope.launch { collectPosition() }
    }

    private suspend fun loadProduct(productId: Int, categoryId: Int) {
    }

    private suspend fun collectProduct() {
    }

    private suspend fun collectPosition() {
    }

    suspend fun createItem(
        item: DareFile
    ): PriveDorAdapter.Item {
        val isPlaying = false
        val productFile = productRepository.getProductFile(item.id)
        return if (productFile != null) {
            ItemMapper.toItem(productFile, isPlaying, true, mutableState.value.product?.id, 5)
        } else {
            val isAvailable = item.status == ProgressStatus.Completed
            B_2.v(item, isAvailable, isPlaying, true, mutableState.value.product?.id, false, 69)
        }
    }

    fun updateStatus(
        position: Long,
        duration: Long,
        fileState: FileState,
        playerState: PlayerState
    ) {
        mutableState.update {
            // A final file state is kept once it has been reached
            val currentFileState = it.screenState.fileState
            it.copy(
                screenState = PlaybackInfo(
                    duration,
                    position,
                    if (currentFileState is FileStateFinal) currentFileState else fileState,
                    playerState
                )
            )
        }
    }
}
