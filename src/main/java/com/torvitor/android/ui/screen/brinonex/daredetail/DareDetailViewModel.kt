/*
 * A ViewModel for one file's detail screen. It reads its arguments from the SavedStateHandle,
 * loads the user's access and then the file, and exposes everything through a single
 * DareDetailState flow. At start three coroutines run in viewModelScope: a player-state collector,
 * a state collector, and a sequence that loads access strictly before the file. Loading a file
 * fills the title and flags, prepares a media item for playable files, seeds the download bar from
 * the stored product file and then follows the download manager's status. The UI sends its events
 * back through the handler stored in the state.
 */
package com.torvitor.android.ui.screen.brinonex.daredetail

import user.isSubscribed as hasAccess
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imagecache.FileRepository
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.google.android.gms.internal.play_billing.B_2
import app.brinonex.detail.DareDetailState
import app.download.work.DownloadManager
import app.brinonex.detail.DownloadBarState.Downloaded as DownloadedBar
import app.brinonex.detail.DownloadBarState.Downloading as DownloadingBar
import app.brinonex.detail.DownloadBarState.Idle as NotDownloadedBar
import extensions.isPlayable
import extensions.orZero
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toDareFile
import mapper.toDownloadState
import mapper.toPlayableFile
import app.playback.MediaController
import app.data.ResultCode as FileType
import app.data.TokensHolder
import app.mediaplayer.PlayerState
import product.ProductDownloadState.Downloading as DownloadProgress
import product.DownloadStatus
import app.analytics.DeepLinksRepository
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import subscription.getSubscriptionDetails
import app.brinonex.detail.DownloadBarState
import app.auth.isLoggedIn
import app.brinonex.detail.ChallengeFileEvent
import app.brinonex.detail.CheckFileAccessCoroutine
import app.brinonex.detail.CollectPlayerStateCoroutine
import app.brinonex.detail.DetailStateCollector
import app.brinonex.detail.DareDetailConstants
import app.brinonex.detail.DareDetailStateCollector
import app.brinonex.detail.DareFileUriSender
import app.brinonex.detail.DetailInitSequence
import app.brinonex.detail.DownloadDareFileAction
import app.brinonex.detail.FileActionEvent
import app.brinonex.detail.gettingFileById
import app.brinonex.detail.loadFileById
import app.download.FreeFileAction
import app.playback.MediaItem
import app.ui.sideeffect.navigateBack
import app.player.playVideo
import app.ui.sideeffect.showLoginDialog
import app.ui.sideeffect.showSubscriptionDialog
import w2.c0_2
import app.signup.screenAction

class DareDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val mediaController: MediaController,
    val downloadController: DownloadManager,
    val userCacheController: FileRepository,
    val filesRepository: FilesRepository,
    val productRepository: ProductRepository,
    val deepLinksRepository: DeepLinksRepository,
    val tokensHolder: TokensHolder,
) : ViewModel() {

    internal val dareFileId = B_2.W(savedStateHandle.get<Long>("dareFileId"))
    internal val productId = savedStateHandle.get<Int>("productId").orZero()

    private val categoryName = savedStateHandle.get<String>("categoryName")

    /**
     * Defaults to true when the argument is missing. Besides setting isOptionsAvailable, it blocks
     * downloads when false and sets the last flag of the fallback playable item.
     */
    private val isFileDetailsVisible = savedStateHandle.get<Boolean>("isFileDetailsVisible") ?: true

    /**
     * Stays false until loadAccessState succeeds, so a failed subscription lookup leaves downloads
     * blocked.
     */
    internal var isAccessGranted = false

    /**
     * The state carries a reference to handleScreenEvent, so the screen sends every event through
     * the state object it renders.
     */
    internal val mutableState: MutableStateFlow<DareDetailState> = MutableStateFlow(
        DareDetailState(
            isOptionsAvailable = isFileDetailsVisible,
            eventHandler = this::handleScreenEvent
        )
    )
    val state = mutableState.asStateFlow()
    /**
     * Copies each DownloadBarState into the state and leaves the other fields unchanged.
     */
    private val eventHandler = FlowCollector<DownloadBarState> { downloadBarState ->
        mutableState.update { it.copy(downloadBarState = downloadBarState) }
    }

    /**
     * The three launches run independently. Only access loading and file loading are ordered,
     * because they share one coroutine.
     */
    init {
        viewModelScope.launch { CollectPlayerStateCoroutine(this@DareDetailViewModel)() }
        viewModelScope.launch { DetailStateCollector(this@DareDetailViewModel)(this) }
        viewModelScope.launch {
            loadAccessState()
            loadFile()
        }
    }

    private fun handleScreenEvent(event: ChallengeFileEvent) {
        when (event) {
            DareDetailEvent.DownloadClick -> {
                // A download starts only if the bar is not already Downloaded, access was granted
                // and details are visible. For example, a subscribed user with an Idle bar passes
                // this check.
                if (state.value.downloadBarState is DownloadedBar || !isAccessGranted || !isFileDetailsVisible) return

                // Before a file is loaded, getCurrentFile returns null and the click does nothing.
                getCurrentFile()?.let {
                    viewModelScope.launch { DownloadDareFileAction(it, this@DareDetailViewModel)() }
                }
            }

            DareDetailEvent.DownloadRemoveClick -> {
                // Cancels the download work for the loaded file and does nothing if no file is
                // loaded.
                getCurrentFile()?.also { dareFile ->
                    downloadController.cancelWork(dareFile)
                }
            }

            DareDetailEvent.PlayPause -> {
                // Stop, Idle and Pause start playback through the access check. Play and Buffering
                // stop it.
                when (state.value.playerState) {
                    PlayerState.Stop,
                    PlayerState.Idle,
                    PlayerState.Pause -> {
                        startPlayback()
                    }
                    PlayerState.Play, PlayerState.Buffering -> {
                        mediaController.stopPlayback()
                    }
                }
            }

            DareDetailEvent.Report -> {
                // Report only resets playerState to Idle.
                sendEvent(PlayerState.Idle)
            }

            // The file's action and the fixed events: the first commit's bound reference
            // (app.signup.ScreenActionHandler kind 8).
            else -> screenEvents(event)
        }
    }

    /**
     * Built lazily, on the first event that reaches the else branch.
     */
    private val screenEvents by lazy { screenAction<ChallengeFileEvent>(this, "handleScreenEvent", 8) }

    private fun startPlayback() {
        // Whether playback really starts is decided inside CheckFileAccessCoroutine.
        getCurrentFile()?.let { file ->
            viewModelScope.launch { CheckFileAccessCoroutine(file, this@DareDetailViewModel)() }
        }
    }

    // Tries the cached file first, then the file by id; falls back to the product file on failure.
    private suspend fun loadFile() {
        // A file is already present when loadFile runs again, for example through the companion's
        // resolveFile. That file's ids and type are then reused for the lookup.
        val cachedFile = getCurrentFile()
        // If gettingFileById returns null, loadFileById is tried. An exception from either call,
        // or a final null, sends control to the product-file fallback.
        val file = runCatching {
            cachedFile?.let {
                filesRepository.gettingFileById(
                    fileId = it.id,
                    productId = it.productId,
                    categoryId = it.downloadCategory.id,
                    type = it.type,
                )
            } ?: filesRepository.loadFileById(fileId = dareFileId, productId = productId)
        }.getOrNull()

        file?.also { onFileLoaded(it) } ?: loadFileByIdCustomCatch()
    }

    private suspend fun loadFileByIdCustomCatch() {
        // If the product repository has no such file, nothing is loaded and the state keeps its
        // current file.
        val file = productRepository.getProductFileById(dareFileId)?.toDareFile("")
        file?.let { onFileLoaded(it) }
    }

    /**
     * A stored product file wins. Otherwise the item is built from the loaded file, with its last
     * argument true when details are hidden.
     */
    private suspend fun resolvePlayableFile(file: DareFile) =
        productRepository.getProductFileById(file.id).let { productFile ->
            if (productFile != null) productFile.toPlayableFile()
            else B_2.v(file, false, false, false, null, !isFileDetailsVisible)
        }

    private suspend fun observeDownload(file: DareFile) {
        // The stored download state is looked up by the screen's dareFileId. It is mapped as
        // follows: a progress value becomes a Downloading bar, NotDownloaded becomes Idle, and
        // Downloaded becomes the Downloaded bar.
        val downloadState = productRepository.getProductFileById(dareFileId).toDownloadState()
        val downloadBarState = when (downloadState) {
            is DownloadProgress -> DownloadingBar(downloadState.progress)
            DownloadStatus.NotDownloaded -> NotDownloadedBar
            DownloadStatus.Downloaded -> DownloadedBar
        }
        mutableState.update {
            it.copy(
                dareFile = file,
                downloadBarState = downloadBarState)
        }
        // Collecting suspends for as long as the status flow runs, so this is the last step of the
        // loading coroutine. A null flow returns at once.
        downloadController.findStatus(file)?.collect(DareDetailStateCollector(this, 0))
    }

    private suspend fun onFileLoaded(file: DareFile) {
        // For example, a null or "Recent" category shows the file's own category name, while
        // "Favorites" shows "Favorites".
        val title = if (categoryName == null || categoryName == "Recent") file.downloadCategory.name else categoryName

        // True only for Daily files opened without a category argument.
        val isRecentAvailable = file.type == FileType.Daily && categoryName == null
        mutableState.update { it.copy(dareFile = file, title = title, isRecentAvailable = isRecentAvailable) }

        if (file.mediaType.isPlayable()) {
            if (B_2.S(file)) {
                // Preparing in its own coroutine keeps observeDownload from waiting on the product
                // lookup. preparedFile is filled in later, whenever that lookup ends.
                viewModelScope.launch { preparedFile = resolvePlayableFile(file) }
            }
        } else {
            // A file that is not playable stops whatever is playing.
            mediaController.stopPlayback()
        }
        observeDownload(file)
    }

    private suspend fun loadAccessState() {
        // Failures are swallowed and leave isAccessGranted unchanged.
        runCatching { userCacheController.getSubscriptionDetails() }
            .onSuccess { isAccessGranted = it.hasAccess() }
    }

    private fun sendEvent(event: PlayerState) {
        mutableState.update { it.copy(playerState = event) }
    }

    /**
     * Null until a file has been loaded.
     */
    fun getCurrentFile() = state.value.dareFile

    /**
     * Lets helper classes set playerState.
     */
    internal fun send(event: PlayerState) = sendEvent(event)

    /** The screen's event stream. */
    internal val container get() = c0_2.k(this)

    /** The media item the file was prepared as on loading, else resolved now. */
    private var preparedFile: MediaItem? = null

    /**
     * The prepared item is reused only when its id matches. For example, a prepared id 5 with a
     * requested id 5 reuses it, while id 7 resolves afresh through the product repository.
     */
    internal suspend fun resolveDownloadedFile(file: DareFile) =
        preparedFile?.takeIf { it.id == file.id } ?: resolvePlayableFile(file)

    /** A video plays in the video player screen. */
    internal suspend fun handlePlayerEvent(media: MediaItem) = playVideo(media)

    /**
     * Entry points that let helper classes reach this ViewModel's private loading functions.
     */
    companion object {
        internal suspend fun loadAccessState(viewModel: DareDetailViewModel) = viewModel.loadAccessState()

        // Re-running loadFile after a file has been loaded takes the cached-file path.
        internal suspend fun resolveFile(viewModel: DareDetailViewModel) = viewModel.loadFile()

        /** The media item [file] plays as: its download where there is one ([resolveDownloadedFile]). */
        internal suspend fun resolveDownloadedFile(file: DareFile, viewModel: DareDetailViewModel) = viewModel.resolveDownloadedFile(file)

    }
}
