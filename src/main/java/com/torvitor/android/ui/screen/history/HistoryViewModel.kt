/*
 * Builds and maintains the row list of a history screen for one category by merging downloaded
 * files, stored product files, the player's status and each row's download state. On creation it
 * loads downloads, checks the subscription, and then builds rows. Rows come either from downloaded
 * files that match a HistoryFilter or from stored products of the category in the stored language.
 * Rows live in the mutable itemStates list, which is edited in place and published as a copied
 * snapshot through uiStateFlow, while loadingFlow follows each load. Per-row collectors are
 * restarted on every refresh, and button presses lead to navigation, sign-in, subscription,
 * removal or cancelling a download.
 */
package com.torvitor.android.ui.screen.history

import app.data.TokensHolder
import app.history.observeHistoryCoroutine
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.isLoggedIn
import billing.isSubscribed
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.history.item.HistoryItemState
import com.google.android.gms.internal.play_billing.asDownloadItem
import app.download.work.DownloadManager
import ext.unboxOrDefault
import history.HistoryFilter
import app.history.HistoryState
import app.history.observeHistoryItemCoroutine
import app.history.observeOptionalHistoryItemCoroutine
import app.history.assignFileCategoryCoroutine
import app.history.moveHistoryItemCoroutine
import app.history.removeHistoryItemCoroutine
import app.ui.color.ConfigService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Job
import icon.DownloadIconAction
import icon.DownloadProgressIcon
import icon.toDownloadIconState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.signup.screenAction
import language.toLocale
import lifecycle.navigator
import lifecycle.openAuth
import lifecycle.openSubscription
import app.main.MainRoute
import mapper.getDownloadState
import mapper.toDareFile
import mapper.toDownloadItem
import app.playerstate.Buffering as BufferingState
import app.playerstate.Playing as PlayingState
import app.playerstate.ViewState
import app.ui.color.ColorStateVariant
import app.ui.color.NavigateWithArgument as NavigateEvent
import app.ui.color.NavigationArgs as NavigateOptions
import app.playback.MediaController
import player.ItemPlayState
import app.product.ProductDownloadState as DownloadState
import product.SimpleDownloadState
import app.analytics.CategoryRepository
import app.analytics.DownloadsRepository
import app.analytics.DataStorageReader as LanguageRepository
import app.analytics.ProductRepository
import route.buildRoute
import subscription.loadSubscription
import app.imagecache.FileRepository as UserCacheController

class HistoryViewModel(
    savedStateHandle: SavedStateHandle,
    languageRepository: LanguageRepository,
    val productRepository: ProductRepository,
    val downloadsRepository: DownloadsRepository,
    val userCacheController: UserCacheController,
    val mediaController: MediaController,
    val downloadController: DownloadManager,
    val tokensHolder: TokensHolder,
    val categoriesRepository: CategoryRepository,
) : ViewModel() {

    /**
     * Stays false until checkSubscription succeeds, and a failed check keeps the previous value;
     * onItemSelected reads it to choose between downloading and opening the subscription screen.
     */
    private var hasSubscription = false
    private val categoryId = savedStateHandle.get<Int>("categoryId").unboxOrDefault()
    /**
     * The raw stored value is compared with each product's locale in refreshItems, while the next
     * line converts a second read into the Locale given to every row.
     */
    private val languageCode = languageRepository.readStoredValue()
    private val locale = languageRepository.readStoredValue().toLocale()

    /**
     * Starts at PRIMARY, is set to SECONDARY while a load runs, to TERTIARY on success and back to
     * PRIMARY on failure; both loadFiles and checkSubscription drive it, so a start-up passes
     * through SECONDARY twice.
     */
    private val loadingState = MutableStateFlow(ColorStateVariant.PRIMARY)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * Starts with the category name from saved state, or an empty name when absent, and no rows;
     * updateItems keeps this name on every later emission.
     */
    private val uiState = MutableStateFlow(HistoryState(savedStateHandle.get<String>("categoryName").orEmpty(), emptyList()))
    val uiStateFlow: StateFlow<HistoryState> = uiState

    /**
     * Working copy edited in place by index; updateItems publishes copies of it, never this list
     * itself.
     */
    val itemStates = mutableListOf<HistoryItemState>()

    /**
     * Holds one job per row of itemStates and is cancelled and replaced as a whole in
     * refreshItems.
     */
    private val itemJobs = mutableListOf<Job>()

    val files = mutableListOf<DareFile>()

    init {
        // The two steps run in order because refreshItems reads files, which loadFiles fills.
        viewModelScope.launch {
            loadFiles()
            refreshItems()
        }
        // Runs in its own coroutine, alongside the load above and without waiting for it.
        viewModelScope.launch { observeHistoryCoroutine() }
    }

    /**
     * Replaces the content of files only on success.
     */
    internal suspend fun loadFiles() {
        loadingState.value = ColorStateVariant.SECONDARY
        // On failure files keeps its previous content, so a following refresh builds rows from
        // older data.
        runCatching { downloadsRepository.getDownloads() }
            .onSuccess { files ->
                this.files.clear()
                this.files.addAll(files)
                loadingState.value = ColorStateVariant.TERTIARY
            }
            .onFailure {
                loadingState.value = ColorStateVariant.PRIMARY
            }
    }

    /**
     * Prefers the stored product with the file's id and converts the file itself only when none is
     * found.
     */
    suspend fun getDownloadItem(file: DareFile) =
        productRepository.getProductFileById(file.id).let { product ->
            if (product != null) product.toDownloadItem() else file.asDownloadItem()
        }

    /**
     * Only sends a navigation event to the file-details route built from the file's category name,
     * id and product id; nothing is stored here.
     */
    suspend fun saveHistoryEntry(file: DareFile) {
        navigator.send(
            NavigateEvent(
                MainRoute.FLOW_FILE_DETAILS,
                buildRoute(
                    file.downloadCategory.name,
                    file.id,
                    true,
                    file.productId
                ),
                NavigateOptions(1)
            )
        )
    }

    /**
     * Same loading-state pattern as loadFiles, applied to the subscription lookup.
     */
    internal suspend fun checkSubscription() {
        loadingState.value = ColorStateVariant.SECONDARY
        runCatching { userCacheController.loadSubscription() }
            .onSuccess { subscription ->
                hasSubscription = isSubscribed(subscription)
                loadingState.value = ColorStateVariant.TERTIARY
            }
            .onFailure {
                loadingState.value = ColorStateVariant.PRIMARY
            }
    }

    suspend fun refreshItems() {
        checkSubscription()

        val products = productRepository.getAllProductFiles()
        // A category id belonging to any HistoryFilter selects the downloaded-files view; any
        // other id is treated as a product category.
        val newItemStates = if (categoryId in HistoryFilter.values().map(HistoryFilter::categoryId)) {
            // Cannot be null after the check above; the fallback would keep every file.
            val filter = HistoryFilter.values().firstOrNull { it.categoryId == categoryId }
            files.asSequence()
                .filter(filter?.predicate ?: { true })
                .map { file ->
                    val product = products.firstOrNull { it.id == file.id }
                    // product is null when no stored product has the file's id, and it is still
                    // passed to getDownloadState.
                    HistoryItemState(
                        file = file,
                        locale = locale,
                        downloadState = toDownloadIconState(product.getDownloadState()),
                        onPlay = ::playItem,
                        onOpen = ::openItem,
                        onDownload = ::downloadItem,
                    )
                }
                .toList()
        } else {
            // Keeps products of this category whose locale equals the stored language; with
            // categoryId 3 and language "en", a category-3 product with locale "de" is dropped.
            products.asSequence()
                .filter {
                    // entries with neither a category nor a stored file are skipped
                    !(it.downloadCategoryId == Int.MAX_VALUE && it.filePath.isEmpty()) &&
                            it.downloadCategoryId == categoryId &&
                            it.locale == languageCode
                }
                .map { product ->
                    val date = files.firstOrNull { it.id == product.id }?.date.orEmpty()
                    // The date comes from the downloaded file with the same id, or is empty when
                    // there is none.
                    val file = toDareFile(product, date)
                    HistoryItemState(
                        file = file,
                        locale = locale,
                        downloadState = toDownloadIconState(product.getDownloadState()),
                        onPlay = ::playItem,
                        onOpen = ::openItem,
                        onDownload = ::downloadItem,
                    )
                }
                .toList()
        }
        itemJobs.forEach { it.cancel() }
        itemJobs.clear()
        itemStates.clear()
        itemStates.addAll(newItemStates)
        // Applies the player's current status before the collectors start, so a playing row shows
        // it in the first published state.
        updatePlayback(mediaController.statusStateFlow.value)
        // Each item gets its own collector for its whole download lifetime. The index is captured
        // now, so a later update writes back into the same slot. Collectors started by an earlier
        // refresh are cancelled above, so only the current list's collectors write into the slots.
        itemStates.forEach { item ->
            val index = itemStates.indexOf(item)
            // Each job is kept so that the next refresh can cancel it.
            itemJobs += viewModelScope.launch {
                observeOptionalHistoryItemCoroutine(item, index)
            }
        }
    }

    /**
     * Rewrites every row with the playback state for new and then publishes once.
     */
    fun updatePlayback(new: ViewState) {
        itemStates.forEachIndexed { i, v ->
            itemStates[i] = v.copy(playbackState = playbackStateOf(new, v))
        }
        updateItems(itemStates)
    }

    /**
     * toList copies the argument, so later in-place edits of itemStates leave an already published
     * state unchanged.
     */
    internal fun updateItems(productFileDownloadItems: List<HistoryItemState>) {
        uiState.update {
            HistoryState(
                it.name,
                productFileDownloadItems.toList()
            )
        }
    }

    /**
     * index must be a valid slot of the current itemStates; playback is recomputed from the
     * player's current status so that a download update keeps it.
     */
    private fun updateItemState(item: HistoryItemState, index: Int, downloadState: DownloadState) {
        itemStates[index] = item.copy(
            playbackState = playbackStateOf(mediaController.statusStateFlow.value, item),
            downloadState = toDownloadIconState(downloadState),
        )
        updateItems(itemStates)
    }

    /**
     * While Playing media with id 7, the row whose file id is 7 gets Play and every other row
     * Idle; any state other than Buffering or Playing makes all rows Idle.
     */
    private fun playbackStateOf(state: ViewState, item: HistoryItemState): ItemPlayState = when (state) {
        is BufferingState -> if (item.file.id == state.media.id) ItemPlayState.Buffering else ItemPlayState.Idle
        is PlayingState -> if (item.file.id == state.media.id) ItemPlayState.Play else ItemPlayState.Idle
        else -> ItemPlayState.Idle
    }

    // A row's play, open and download button: the first commit's bound references
    // (app.signup.ScreenActionHandler kinds 14, 15, 16).
    private val rowPlay by lazy { screenAction<HistoryItemState>(this, "playItem", 14) }
    /**
     * Built on first use, like rowPlay, and kept for the view model's life.
     */
    private val rowOpen by lazy { screenAction<HistoryItemState>(this, "openItem", 15) }
    private val rowDownload by lazy { screenAction<HistoryItemState>(this, "downloadItem", 16) }

    /**
     * Rows receive these as bound references, and each press goes through the matching lazy
     * action.
     */
    private fun playItem(item: HistoryItemState) = rowPlay(item)

    private fun openItem(item: HistoryItemState) = rowOpen(item)

    private fun downloadItem(item: HistoryItemState) = rowDownload(item)

    /** A row's download button: delete a downloaded file, download (signed-in subscribers) or cancel. */
    fun onItemSelected(item: HistoryItemState) {
        // indexOf uses equality, so the row must match one in itemStates; its position is taken
        // before any coroutine starts.
        val action = item.downloadState
        val index = itemStates.indexOf(item)
        when (action) {
            DownloadIconAction.PLAY -> viewModelScope.launch {
                removeHistoryItemCoroutine(item, index)
            }
            DownloadIconAction.DOWNLOAD -> {
                // Sign-in is checked first: a signed-out user goes to sign-in even when a
                // subscription was found.
                if (isLoggedIn(tokensHolder)) {
                    // Uses the flag from the last checkSubscription; no new check is made on a
                    // press.
                    if (hasSubscription) {
                        viewModelScope.launch {
                            observeHistoryItemCoroutine(item, index)
                        }
                    } else {
                        openSubscription()
                    }
                } else {
                    openAuth()
                }
            }
            is DownloadProgressIcon -> {
                // A row showing progress has its download work cancelled; the row state itself is
                // not changed here.
                downloadController.cancelWork(item.file)
            }
        }
    }

    /** Where the list sends the user (file details, sign-in, subscription); its screen navigates. */
    val navigation = Channel<ConfigService>(Channel.BUFFERED)

    /**
     * Public way into updateItemState for code outside this class that reports a row's download
     * state.
     */
    fun updateItemDownloadState(itemRef: HistoryItemState, viewIndex: Int, state: DownloadState) =
        updateItemState(itemRef, viewIndex, state)
}
