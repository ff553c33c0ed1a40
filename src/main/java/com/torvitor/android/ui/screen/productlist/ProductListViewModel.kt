package com.torvitor.android.ui.screen.productlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CategoryRepository
import app.analytics.ProductRepository
import app.data.TokensHolder
import app.main.MainRoute
import app.mediaplayer.FileItemState
import app.playback.MediaController
import app.productlist.observeEventsCoroutine
import app.productlist.ProductListViewState
import app.productlist.sendPageRequestCoroutine
import app.ui.color.ColorStateVariant
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.ui.color.NavigationOptions
import app.ui.color.PlayingData as PriceInfoFactory
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toPlayableFile as toFileItem
import app.playback.Initial as DataStore
import app.productlist.downloadFileCoroutine
import app.productlist.handleFileSelectCoroutine
import app.productlist.loadCategoryCoroutine
import routes.ComposableFunctionsC
import util.NumberDefaults
import w2.c0_2

/**
 * Category id, name and details flag come from navigation arguments and stay fixed for this
 * instance.
 */
class ProductListViewModel(
    internal val mediaController: MediaController,
    internal val categoriesRepository: CategoryRepository,
    private val productRepository: ProductRepository,
    private val tokensHolder: TokensHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing "categoryId" falls back to the NumberDefaults default.
     */
    val categoryId = NumberDefaults.orDefault(savedStateHandle.get<Int>("categoryId"))
    val categoryName = savedStateHandle.get<String>("categoryName")
    /**
     * Only an explicit true enables details; a missing value counts as false.
     */
    val isFileDetailsVisible = savedStateHandle.get<Boolean>("isFileDetailsVisible") == true


    internal val uiStateFlow: MutableStateFlow<ProductListViewState> = MutableStateFlow(
        ProductListViewState(
            ColorStateVariant.primary,
            null,
            PriceInfoFactory(-1L, FileItemState.Idle, 0L, DataStore),
            null,
            0L
        )
    )
    val uiState = uiStateFlow

    init {
        viewModelScope.launch { observeEventsCoroutine(this@ProductListViewModel) }
        viewModelScope.launch { loadCategoryCoroutine(this@ProductListViewModel) }
    }

    fun loadProducts(page: Int) {
        // Pages are requested by the loaded category's name, not by categoryId; before a category
        // loads this is null.
        val categoryId = uiStateFlow.value.category?.name
        viewModelScope.launch { sendPageRequestCoroutine(this@ProductListViewModel, page, categoryId) }
    }

    /**
     * Both arguments default to the current selection, so callers can change only the playback
     * state or only the file.
     */
    fun updateSelection(
        fileState: FileItemState = uiStateFlow.value.playingData.playerState,
        file: DareFile? = uiStateFlow.value.dareFile,
    ) {
        uiStateFlow.update {
            // A null file is converted by B_2.W, so clearing the selection still yields a file id.
            val fileId = B_2.W(file?.id)
            it.copy(playingData = PriceInfoFactory(fileId, fileState))
        }
    }

    // Falls back to the file's own data when the repository has no product file for it.
    internal suspend fun fetchFileDetails(file: DareFile) = run {
        val productFile = productRepository.getProductFileById(file.id)
        if (productFile != null) {
            productFile.toFileItem()
        } else {
            // The negated details flag is passed on, so the fallback item differs depending on
            // whether file details are shown.
            B_2.v(file, false, false, false, null, !isFileDetailsVisible, 63)
        }
    }

    internal suspend fun sendFileEvent(file: DareFile) {
        c0_2.k(this).emit(
            NavigationEvent(
                MainRoute.FILE_DETAILS,
                ComposableFunctionsC.buildFileRoute(
                    categoryName.toString(),
                    file.id,
                    isFileDetailsVisible,
                    file.productId
                ),
                NavigationOptions(1)
            )
        )
    }

    internal val repository get() = categoriesRepository

    internal val player get() = mediaController

    /** A product's play button: its first file plays, or its details open. */
    fun playFile(file: DareFile) {
        uiStateFlow.update { it.copy(dareFile = file) }
        viewModelScope.launch { downloadFileCoroutine(this@ProductListViewModel) }
    }

    /** A file's details. */
    fun openFile(file: DareFile) {
        viewModelScope.launch { handleFileSelectCoroutine(file, this@ProductListViewModel) }
    }
}
