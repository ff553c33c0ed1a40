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
import app.productlist.ObserveEventsCoroutine
import app.productlist.ProductListViewState
import app.productlist.SendPageRequestCoroutine
import app.ui.color.ColorStateVariant
import app.ui.color.NavigationEvent
import app.ui.color.NavigationOptions
import app.ui.color.PriceInfoFactory
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.FileItemMapper
import playerdata.DataStore
import routes.ComposableFunctionsC
import util.NumberDefaults
import w2.c0_2

/**
 * Category id, name and details flag come from navigation arguments and stay fixed for this
 * instance.
 */
class ProductListViewModel(
    private val mediaController: MediaController,
    private val categoriesRepository: CategoryRepository,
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


    private val uiStateFlow: MutableStateFlow<ProductListViewState> = MutableStateFlow(
        ProductListViewState(
            ColorStateVariant,
            null,
            PriceInfoFactory(-1L, 0L, DataStore, FileItemState.Idle),
            null,
            0L
        )
    )
    val uiState = uiStateFlow

    init {
        viewModelScope.launch { ObserveEventsCoroutine(this@ProductListViewModel) }
    }

    fun loadProducts(page: Int) {
        // Pages are requested by the loaded category's name, not by categoryId; before a category
        // loads this is null.
        val categoryId = uiStateFlow.value.category?.name
        viewModelScope.launch { SendPageRequestCoroutine(this@ProductListViewModel, page, categoryId) }
    }

    /**
     * Both arguments default to the current selection, so callers can change only the playback
     * state or only the file.
     */
    fun updateSelection(
        fileState: FileItemState = uiStateFlow.value.playingData.state,
        file: DareFile? = uiStateFlow.value.dareFile,
    ) {
        uiStateFlow.update {
            // A null file is converted by B_2.W, so clearing the selection still yields a file id.
            val fileId = B_2.W(file?.id)
            it.copy(playingData = PriceInfoFactory(fileId, fileState))
        }
    }

    // Falls back to the file's own data when the repository has no product file for it.
    private suspend fun fetchFileDetails(file: DareFile) = run {
        val productFile = productRepository.getProductFileById(file.id)
        if (productFile != null) {
            FileItemMapper.toFileItem(productFile, false, false, null, 63)
        } else {
            // The negated details flag is passed on, so the fallback item differs depending on
            // whether file details are shown.
            B_2.v(file, false, false, false, null, !isFileDetailsVisible, 63)
        }
    }

    private suspend fun sendFileEvent(file: DareFile) {
        c0_2.k(this).emit(
            NavigationEvent(
                MainRoute,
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
}
