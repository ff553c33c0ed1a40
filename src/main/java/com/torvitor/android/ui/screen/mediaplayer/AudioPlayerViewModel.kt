/*
 * Drives an audio player screen for one file whose ids come from saved state, and keeps everything
 * the screen shows in one state flow that is changed only by copying the current value. Creating
 * it starts three coroutines that run side by side: one resolves the file and then keeps
 * collecting its download status into the download button, one loads user settings to decide
 * whether downloading is allowed, and one mirrors the media controller's playback info into
 * duration, progress and player state. Screen taps go through onEvent, which checks login and
 * subscription, and playback controls go through onPlayerEvent.
 */
package com.torvitor.android.ui.screen.mediaplayer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audioplayer.AudioPlayerAction
import app.mediaplayer.AudioPlayerState
import app.mediaplayer.DownloadIconHolder
import app.mediaplayer.FileItemState
import app.mediaplayer.ResolveFileUriJob
import app.mediaplayer.SubmitQueueJob
import app.auth.isLoggedIn
import com.torvitor.android.data.source.newtwork.response.DareFile
import controls.MainEvent
import controls.SeekTo
import controls.SkipBack
import controls.SkipForward
import controls.UiEvent
import app.data.TokensHolder
import app.download.work.DownloadManager
import downloadicon.DownloadIcon
import downloadicon.downloadIconOf
import app.mediaplayer.toggleFavorite
import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.color.ConfigService
import downloadicon.Downloading
import event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.getDownloadState
import app.ui.dialog.toFileItemState
import mapper.toDareFile
import navigation.openLogin
import navigation.openPaywall
import app.playback.MediaController
import product.SimpleDownloadState
import app.product.DownloadProgress
import app.analytics.DeepLinksRepository
import app.analytics.FilesRepository
import app.analytics.ProductRepository
import app.analytics.UserSessionHandler as UserRepository
import subscription.hasActiveSubscription
import util.orZero
import util.toPlayerFile

class AudioPlayerViewModel(
    savedStateHandle: SavedStateHandle,
    internal val filesRepository: FilesRepository,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    internal val deepLinksRepository: DeepLinksRepository,
    private val mediaController: MediaController,
    internal val downloadController: DownloadManager,
    private val tokensHolder: TokensHolder,
) : ViewModel() {

    /**
     * A missing key becomes 0 through orZero; both ids are used when no file is in state yet, and
     * dareFileId is also the key for every download-state lookup.
     */
    private val dareFileId: Long = savedStateHandle.get<Long>("dareFileId").orZero()
    private val productId: Int = savedStateHandle.get<Int>("productId").orZero()
    /**
     * Stays false until checkAccess succeeds, so a Download tap before that, or after a failed
     * settings load, opens the paywall.
     */
    private var canDownload: Boolean = false
    /**
     * The screen starts with no file, zero duration and progress, an Idle player and the plain
     * Download icon.
     */
    internal val mutableState = MutableStateFlow(
        AudioPlayerState(null, 0L, 0L, FileItemState.Idle, DownloadIcon.Download, false),
    )
    val state: StateFlow<AudioPlayerState> = mutableState.asStateFlow()
    /**
     * Feeds each status of the file's download into the download button and leaves the other fields as they are.
     */
    internal val playerCallback = FlowCollector<Any> { status -> mutableState.update { it.copy(downloadIconState = downloadIconOf(status, it.downloadIconState)) } }

    /**
     * The three launches have no order between them; resolveFile may never return, because it ends
     * by collecting the download status flow.
     */
    init {
        viewModelScope.launch {
            resolveFile()
        }
        viewModelScope.launch {
            checkAccess()
        }
        viewModelScope.launch {
            // Runs for the life of viewModelScope; each emission replaces only duration, progress
            // and playerState, and isStory keeps its value through updateState's defaults.
            mediaController.playbackInfo.collect { info ->
                updateState(duration = info.duration, progress = info.position, playerState = info.status.toFileItemState())
            }
        }
    }

    fun onEvent(event: ScreenEvent) {
        when (event) {
            AudioPlayerAction.UrlClicked -> {
                // While no file is resolved, the tap does nothing.
                currentFile()?.let {
                    viewModelScope.launch {
                        ResolveFileUriJob(this@AudioPlayerViewModel, it).run(this)
                    }
                }
            }

            AudioPlayerAction.FavoriteClicked -> {
                if (isLoggedIn(tokensHolder)) {
                    viewModelScope.launch {
                        toggleFavorite(this@AudioPlayerViewModel)
                    }
                } else {
                    viewModelScope.launch {
                        openLogin()
                    }
                }
            }

            is DownloadIconHolder -> when (event.downloadIcon) {
                is Downloading -> currentFile()?.let {
                    // A tap on the in-progress icon cancels the download work for the current
                    // file.
                    viewModelScope.launch {
                        downloadController.cancelWork(it)
                    }
                }

                DownloadIcon.Downloaded -> currentFile()?.let {
                    viewModelScope.launch {
                        // The icon is refreshed only when deletion reports success, and
                        // updateDownloadState then also resumes collecting the status in this
                        // coroutine.
                        if (downloadController.deleteDownloadedFile(it)) updateDownloadState(it)
                    }
                }

                DownloadIcon.Download -> {
                    if (isLoggedIn(tokensHolder)) {
                        if (canDownload) {
                            currentFile()?.let {
                                viewModelScope.launch {
                                    // The job receives the repository's version of the file when
                                    // there is one, not the file held in state.
                                    SubmitQueueJob(this@AudioPlayerViewModel, loadProduct(it)).run(this)
                                }
                            }
                        } else {
                            openPaywall()
                        }
                    } else {
                        openLogin()
                    }
                }
            }
        }
    }

    /**
     * Returns whatever file the latest state holds; this is null until resolveFile or refreshFile
     * stores one.
     */
    fun currentFile(): DareFile? = mutableState.value.dareFile

    fun onPlayerEvent(event: UiEvent) {
        when (event) {
            MainEvent.Play -> mediaController.play()
            MainEvent.Pause -> mediaController.pause()
            MainEvent.PlayFile -> {
                viewModelScope.launch {
                    currentFile()?.let { mediaController.play(loadProduct(it)) }
                }
            }

            is SeekTo -> mediaController.seekTo(event.position)

            is SkipBack -> mediaController.player()?.let { player ->
                val pos = player.currentPosition
                // The target is clamped at zero, so a position of 4,000 ms gives -6,000 and seeks
                // to 0, while 25,000 seeks to 15,000.
                val target = pos - 10_000
                player.seekTo(if (target <= 0) 0L else target)
            }

            is SkipForward -> mediaController.player()?.let { player ->
                val pos = player.currentPosition
                val target = pos + 10_000
                // The duration comes from the controller's current info, so at 55,000 of 60,000 ms
                // the target of 65,000 is clamped to 60,000.
                val duration = mediaController.currentInfo().duration
                player.seekTo(if (target >= duration) duration else target)
            }

            else -> Unit
        }
    }

    /**
     * The repository's product file is preferred and converted with an empty second argument; when
     * the repository returns null, the given file is turned into a player file instead.
     */
    private suspend fun loadProduct(file: DareFile): DareFile {
        return productRepository.getProductFileById(file.id)?.let { toDareFile(it, "") }
            ?: file.toPlayerFile()
    }

    /**
     * A file with a value goes to updateDownloadState; a null result or any exception from
     * currentFile, setFileFavorite or getCachedFile goes to refreshFile.
     */
    private suspend fun resolveFile() {
        // Falls back to the cached file when there is no current file or syncing yields none
        runCatching { currentFile() }
            .mapCatching { current ->
                current?.let { filesRepository.setFileFavorite(it.id, it.productId, it.downloadCategory.id, it.type) }
                    ?: filesRepository.getCachedFile(dareFileId, productId)
            }
            .onSuccess { file ->
                if (file != null) {
                    updateDownloadState(file)
                } else {
                    refreshFile()
                }
            }
            .onFailure { refreshFile() }
    }

    private suspend fun checkAccess() {
        // A failed load is ignored, which leaves canDownload as it was.
        runCatching { userRepository.loadUserSettings() }
            .onSuccess { canDownload = hasActiveSubscription(it) }
    }

    private suspend fun refreshFile() {
        // When the repository has no file for the id, the method returns and the state keeps its
        // null file.
        val productFile = productRepository.getProductFileById(dareFileId) ?: return
        val dareFile = toDareFile(productFile, "")
        updateDownloadState(dareFile)
    }

    private suspend fun updateDownloadState(file: DareFile) {
        // The status is looked up by the screen's dareFileId, not by the id of the file passed in.
        val productFile = productRepository.getProductFileById(dareFileId)
        val state = productFile.getDownloadState()
        // Stores the file and maps the stored status onto the button; any status other than the
        // three handled ones keeps the current icon.
        mutableState.update { current ->
            current.copy(
                dareFile = file,
                downloadIconState = when (state) {
                    SimpleDownloadState.NOT_DOWNLOADED -> DownloadIcon.Download
                    SimpleDownloadState.DOWNLOADED -> DownloadIcon.Downloaded
                    is DownloadProgress -> Downloading(state.progress)
                    else -> current.downloadIconState
                },
            )
        }
        // collect suspends for as long as the status flow emits, so the coroutine that called this
        // keeps running and keeps updating the download button.
        downloadController
            .findStatus(file)
            ?.collect(playerCallback)
    }

    /**
     * Each default reads the state at call time, so a caller changes only the fields it names; for
     * example, updateState(isStory = true) keeps the current duration, progress and player state.
     */
    internal fun updateState(
        duration: Long = mutableState.value.duration,
        progress: Long = mutableState.value.progress,
        playerState: FileItemState = mutableState.value.playerState,
        isStory: Boolean = mutableState.value.isStory,
    ) {
        // Copying inside update applies the four fields as one change, so no reader sees only part
        // of them updated.
        mutableState.update {
            it.copy(
                isStory = isStory,
                progress = progress,
                duration = duration,
                playerState = playerState,
            )
        }
    }

    /** The one-time events for the screen (app.base.uiEvents). */
    internal val screenEvents = MutableSharedFlow<ConfigService>(extraBufferCapacity = 16)
}
