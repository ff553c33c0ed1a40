package com.torvitor.android.ui.screen.filelist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.v
import app.ui.color.ColorStateVariant
import common.NavigationEvent
import common.NavigationOptions
import app.ui.color.PriceInfoFactory
import extensions.orZero
import app.filelist.FileListViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.toFileItem
import app.mediaplayer.FileItemState
import app.main.Route
import app.playback.MediaController
import repository.CategoriesRepository
import app.analytics.ProductRepository
import routes.fileDetailsRoute
import storage.DataStore
import tokens.TokensHolder
import w2.k

/**
 * Lists a category's files and sends navigation to file details.
 */
class FileListViewModel(
    private val mediaController: MediaController,
    private val categoriesRepository: CategoriesRepository,
    private val productRepository: ProductRepository,
    val tokensHolder: TokensHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * -1 values and the empty title stand for nothing loaded or selected yet.
     */
    private val uiState = MutableStateFlow(
        FileListViewState(
            ColorStateVariant,
            null,
            PriceInfoFactory(-1L, 0L, DataStore, FileItemState.Idle),
            -1,
            -1,
            ""
        )
    )

    //------------------------------Params-----------------------------------//
    private val categoryId: Int = savedStateHandle.get<Int>("categoryId").orZero()
    /**
     * Missing navigation arguments fall back to zero or an empty name.
     */
    private val categoryName: String = savedStateHandle.get<String>("categoryName") ?: ""
    private val productId: Int = savedStateHandle.get<Int>("productId").orZero()
    /**
     * Details are visible unless the caller passes false.
     */
    private val isFileDetailsVisible: Boolean = savedStateHandle.get<Boolean>("isFileDetailsVisible") ?: true

    /**
     * Exposes the mutable flow itself, so holders of this reference can also write the state.
     */
    val uiStateRef = uiState

    init {
        viewModelScope.launch { collectEvents() }
    }

    /**
     * With no product file found, the plain mapping hides details when isFileDetailsVisible is
     * false.
     */
    private suspend fun fetchFileDetails(file: DareFile) = productRepository.getProductFileById(file.id)?.let {
        return@let it.toFileItem()
    } ?: file.v(hideDetails = !isFileDetailsVisible)

    private suspend fun openFileDetails(file: DareFile) {
        // Passes the current title and the details-visibility flag along, so the details screen
        // matches this list.
        k().emit(
            NavigationEvent(
                Route.FileDetails,
                fileDetailsRoute(uiState.value.title, file.id, isFileDetailsVisible, file.productId),
                NavigationOptions(1)
            )
        )
    }
}
