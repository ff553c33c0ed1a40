/*
 * Backs the file list of one category. It reads category, product and visibility arguments from
 * SavedStateHandle, keeps the list state in uiState, and hands its behaviour to action objects
 * that receive the view model. CollectEventsAction runs from init, while onEvent, navigate and
 * onAction forward to handlers created with numeric kinds. The companion functions let those
 * handlers reach the private details lookup and navigation, and navigation emits a file-details
 * route event.
 */
package com.torvitor.android.ui.screen.filelist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.v
import app.ui.color.ColorStateVariant
import app.ui.color.NavigateWithArgument as NavigationEvent
import app.ui.color.NavigationOptions
import app.ui.color.PlayingData as PriceInfoFactory
import extensions.orZero
import app.filelist.FileListViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.toPlayableFile as toFileItem
import app.mediaplayer.FileItemState
import app.main.MainRoute as Route
import app.playback.MediaController
import app.analytics.CategoryRepository as CategoriesRepository
import app.analytics.ProductRepository
import routes.fileDetailsRoute
import app.playback.Initial as DataStore
import app.data.TokensHolder
import w2.k
import androidx.lifecycle.viewModelScope
import app.auth.isLoggedIn
import app.filelist.CollectEventsAction
import app.filelist.LoadProductAction
import app.filelist.OpenFileAction
import app.filelist.SelectFileAction
import app.playback.ViewState
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.update
import app.playback.ViewModelActionHandler
import app.signup.screenAction

class FileListViewModel(
    internal val mediaController: MediaController,
    internal val categoriesRepository: CategoriesRepository,
    private val productRepository: ProductRepository,
    val tokensHolder: TokensHolder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * The initial list state has the primary variant, playing data with id -1 and Idle, two -1
     * values and an empty string.
     */
    internal val uiState = MutableStateFlow(
        FileListViewState(
            ColorStateVariant.primary,
            null,
            PriceInfoFactory(-1L, FileItemState.Idle, 0L, DataStore),
            -1,
            -1,
            ""
        )
    )

    //------------------------------Params-----------------------------------//
    internal val categoryId: Int = savedStateHandle.get<Int>("categoryId").orZero()
    /**
     * A missing name becomes an empty string, and that string also goes into the details route.
     */
    internal val categoryName: String = savedStateHandle.get<String>("categoryName") ?: ""
    internal val productId: Int = savedStateHandle.get<Int>("productId").orZero()
    /**
     * When the argument is absent, details count as visible, so the fallback in fetchFileDetails
     * gets hideDetails false.
     */
    internal val isFileDetailsVisible: Boolean = savedStateHandle.get<Boolean>("isFileDetailsVisible") ?: true

    /**
     * This is the same mutable flow as uiState, not a read-only view, so holders of this reference
     * can write the state.
     */
    val uiStateRef = uiState

    init {
        // Started once at construction, it receives the view model to act on and runs until
        // viewModelScope is cancelled.
        viewModelScope.launch { CollectEventsAction(this@FileListViewModel)() }
    }

    /**
     * The product repository's record wins. On null, the DareFile is converted with hideDetails
     * inverted from the flag, so isFileDetailsVisible false gives hideDetails true.
     */
    private suspend fun fetchFileDetails(file: DareFile) = productRepository.getProductFileById(file.id)?.let {
        return@let it.toFileItem()
    } ?: file.v(hideDetails = !isFileDetailsVisible)

    private suspend fun openFileDetails(file: DareFile) {
        // The route carries the category name, the file id, the visibility flag and the file's own
        // product id.
        k().emit(
            NavigationEvent(
                Route.FILE_DETAILS,
                fileDetailsRoute(categoryName, file.id, isFileDetailsVisible, file.productId),
                NavigationOptions(1)
            )
        )
    }

    /** The player's state follows the file the list marked as playing (ViewModelActionHandler's kind 15). */
    suspend fun onEvent(event: ViewState) = ViewModelActionHandler(15, this).emit(event)

    /** A file's row: its details (the first commit's bound reference, app.signup.ScreenActionHandler kind 11). */
    fun navigate(file: DareFile) = fileRowAction(file)

    /**
     * Built on the first navigate call and reused after that, it is created from the view model,
     * the name "navigate" and kind 11.
     */
    private val fileRowAction by lazy { screenAction<DareFile>(this, "navigate", 11) }

    /**
     * A file's play button: a locked file asks for sign-in or a subscription instead (the first
     * commit's bound reference, app.signup.ScreenActionHandler kind 12).
     */
    fun onAction(file: DareFile) = filePlayAction(file)

    /**
     * Built lazily in the same way, with "onAction" and kind 12.
     */
    private val filePlayAction by lazy { screenAction<DareFile>(this, "onAction", 12) }

    companion object {
        /**
         * These functions reach the private openFileDetails and fetchFileDetails, so action code
         * that is given only the view model can call them.
         */
        internal suspend fun openFile(dareFile: DareFile, viewModel: FileListViewModel) = viewModel.openFileDetails(dareFile)

        internal suspend fun loadFileDetails(dareFile: DareFile, viewModel: FileListViewModel) =
            viewModel.fetchFileDetails(dareFile)
    }
}
