/*
 * Drives a file detail screen, reading the file id, product id, category name and an options flag
 * from saved state and publishing everything through one DareDetailState flow. Construction
 * launches four independent coroutines: file loading, subscription lookup, collectQueue and
 * collectSecondary. File loading tries the repository, then the locally stored product file, and
 * on success fills title and recent flag, prepares or stops media playback, and then follows the
 * file's download status. refreshFile repeats the subscription lookup and then the file load, in
 * that order.
 */
package com.torvitor.android.ui.screen.jalrevik

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.analytics.DeepLinksRepository
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import app.billing.hasActiveSubscription
import app.brinonex.detail.DareDetailState
import app.data.ResultCode
import app.data.TokensHolder
import app.download.work.DownloadManager
import app.brinonex.detail.DownloadBarState as FileDownloadBarState
import app.imagecache.FileRepository
import mapper.toDareFile
import mapper.toDownloadState
import mapper.toPlayableFile as toMediaDareFile
import app.mediaplayer.FileItemState
import app.playback.MediaController
import product.ProductDownloadState
import subscription.getSubscriptionDetails as fetchSubscriptionDetails
import app.utils.isPlayableMedia
import app.utils.orZero
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailEvent
import com.google.android.gms.internal.play_billing.B_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.isLoggedIn
import app.brinonex.detail.ChallengeFileEvent
import app.brinonex.detail.DareDetailConstants
import app.brinonex.detail.FileActionEvent
import app.download.FreeFileAction
import app.jalrevik.JalreVikCollector
import app.jalrevik.collectQueue
import app.jalrevik.collectSecondary
import app.jalrevik.observeFile
import app.jalrevik.resolveFileUri
import app.jalrevik.trackFilePlay
import app.ui.sideeffect.navigateBack
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog
import product.DownloadStatus
import w2.c0_2
import app.playback.MediaItem
import app.signup.screenAction

class JalreVikViewModel(
    savedStateHandle: SavedStateHandle,
    internal val mediaController: MediaController,
    internal val downloadController: DownloadManager,
    private val userCacheController: FileRepository,
    internal val filesRepository: FilesRepository,
    private val productRepository: ProductRepository,
    internal val deepLinksRepository: DeepLinksRepository,
    internal val tokensHolder: TokensHolder,
    internal val cleverTapController: AnalyticsTracker2,
) : ViewModel() {
    internal val eventHandler get() = c0_2.k(this)
    /**
     * Read from the saved-state key "dareFileId"; this id, not the loaded file's id, drives the
     * cached, stored and download-state lookups.
     */
    private val dareFileId = B_2.W(savedStateHandle.get<Long>("dareFileId"))
    /**
     * Used only as the product argument of getCachedFile.
     */
    private val productId: Int =
        savedStateHandle.get<Int>("productId").let {
            orZero(it)
        }
    /**
     * Null means no category was passed; it then also enables isRecentAvailable in onFileLoaded.
     */
    private val categoryName: String? =
        savedStateHandle.get<String>("categoryName")

    /**
     * Options default to visible when the saved-state key is missing; the bound eventHandler sends
     * every UI event through handleScreenEvent.
     */
    private val uiState: MutableStateFlow<DareDetailState> =
        MutableStateFlow(
            DareDetailState(
                isOptionsAvailable = savedStateHandle.get<Boolean>("isFileDetailsVisible") ?: true,
                eventHandler = ::handleScreenEvent,
            )
        )
    /**
     * Exposes the same MutableStateFlow instance as uiState, so collectors see every update made
     * here.
     */
    val uiStateFlow = uiState
    /**
     * Stays false until a subscription lookup succeeds, and a failed lookup leaves the previous
     * value.
     */
    var isSubscribed = false

    /**
     * The four jobs run concurrently with no ordering between them, so a file may load before
     * isSubscribed is known.
     */
    init {
        viewModelScope.launch {
            loadFileDetails()
        }
        viewModelScope.launch {
            loadSubscriptionStatus()
        }
        viewModelScope.launch { collectQueue() }
        viewModelScope.launch { collectSecondary() }
    }

    /** The screen's events: the first commit's bound reference (app.signup.ScreenActionHandler kind 13). */
    private val screenEvents by lazy { screenAction<ChallengeFileEvent>(this, "handleScreenEvent", 13) }

    /**
     * Routes the event to screenEvents, which is only built the first time an event arrives.
     */
    private fun handleScreenEvent(event: ChallengeFileEvent) = screenEvents(event)

    // Falls back to the locally stored product file when the remote lookup fails or finds nothing
    private suspend fun loadFileDetails() {
        // With a file already in state its result comes from setFileFavorite; with none, or when
        // that result is null, getCachedFile is used instead, and any exception becomes null.
        val file = getFile().let { file ->
            runCatching {
                 file?.let {
                     filesRepository.setFileFavorite(
                         file.id,
                         file.productId,
                         file.downloadCategory.id,
                         file.type
                     )
                 } ?: filesRepository.getCachedFile(dareFileId, productId)
            }
        }.getOrNull()
        if (file != null) {
            onFileLoaded(file)
        } else {
            loadDownloadedFile()
        }
    }

    /**
     * Prefers the stored product file with the same id, converted to a media item.
     */
    private suspend fun resolveMediaFile(file: DareFile): MediaItem {
        return productRepository.getProductFileById(file.id)?.run { toMediaDareFile() } ?: B_2.v(file)
    }

    /**
     * Failures are swallowed, so the flag keeps its last value.
     */
    private suspend fun loadSubscriptionStatus() {
        runCatching { userCacheController.fetchSubscriptionDetails() }
            .onSuccess {
                isSubscribed = it.hasActiveSubscription()
            }
    }

    /**
     * Replaces only playerState and leaves the rest of the state untouched.
     */
    private fun setEvent(event: FileItemState) {
        uiState.update {
            it.copy(playerState = event)
        }
    }

    /**
     * Returns without any state change when no product file is stored under dareFileId.
     */
    private suspend fun loadDownloadedFile() {
        val file =
            productRepository.getProductFileById(dareFileId)
                ?.run { toDareFile("") } ?: return
        onFileLoaded(file)
    }

    /**
     * loadFileDetails reads this, so a refresh works from whatever file the state currently holds.
     */
    fun getFile(): DareFile? {
        return uiState.value.dareFile
    }

    private suspend fun onFileLoaded(file: DareFile) {
        // Example: categoryName "Recent" or null gives the file's own category name as title,
        // while "Music" gives "Music".
        val category = categoryName?.takeUnless { it == "Recent" }
            ?: file.downloadCategory.name
        // True only for Daily files opened without any category.
        val isRecentAvailable =
            file.type == ResultCode.Daily && categoryName == null
        uiState.update {
            it.copy(
                dareFile = file,
                title = category,
                isRecentAvailable = isRecentAvailable
            )
        }
        // Resolution runs in its own coroutine so this method does not wait for it; preparedFile
        // is filled in later.
        if (isPlayableMedia(file.mediaType)) {
            if (B_2.S(file)) {
                viewModelScope.launch {
                    preparedFile = resolveMediaFile(file)
                }
            }
        } else {
            mediaController.stopPlayback()
        }
        // Suspends for as long as the download status collection lasts.
        observeDownloadState(file)
    }

    private suspend fun observeDownloadState(file: DareFile) {
        val downloadState = productRepository.getProductFileById(dareFileId).toDownloadState()
        // Maps the stored state to a bar state, carrying the progress value through when the file
        // is downloading.
        val downloadStatus = when (downloadState) {
            is ProductDownloadState.Downloading -> {
                FileDownloadBarState.Downloading(downloadState.progress)
            }
            DownloadStatus.NotDownloaded -> FileDownloadBarState.Idle
            DownloadStatus.Downloaded -> FileDownloadBarState.Downloaded
        }
        // Writes the file again together with the bar state, so both change in one update.
        uiState.update { it.copy(dareFile = file, downloadBarState = downloadStatus) }
        // A null status flow skips collection, and otherwise this call suspends until the flow
        // ends.
        downloadController.findStatus(file)?.collect(JalreVikCollector(this, 0))
    }

    /** The media item the file was prepared as on loading, else resolved now. */
    private var preparedFile: MediaItem? = null

    /**
     * Example: with a prepared item of id 5, a file of id 7 triggers a fresh lookup instead of
     * reusing it.
     */
    internal suspend fun DareFile.resolveMediaFile() = preparedFile?.takeIf { it.id == id } ?: resolveMediaFile(this)

    /** The subscription state, then the file, again (the refresh of the screen's handler). */
    internal suspend fun refreshFile() {
        // Runs in sequence, so the subscription flag is refreshed before the file is loaded again.
        loadSubscriptionStatus()
        loadFileDetails()
    }

    companion object {
        /**
         * Lets code outside the class set playerState through the private setEvent.
         */
        internal fun setPlayerState(model: JalreVikViewModel, state: FileItemState) = model.setEvent(state)
    }
}
