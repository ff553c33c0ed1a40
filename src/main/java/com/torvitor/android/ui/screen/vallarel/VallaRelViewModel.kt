/*
 * Drives a paged player screen. It pauses the shared MediaController, loads the playlist, and
 * keeps the files, progress and playing flags in uiState next to an ExoPlayer built by
 * PlayerSetupAction. Media is read through a CacheDataSource over simpleCache with an HTTP
 * upstream, and neighbouring files are prefetched into that cache one prefetch at a time. Screen
 * events arrive through onEvent, where Refresh reloads the list and every other event goes to
 * onAction, which maps page selection, pause, toggle and release onto the player.
 */
package com.torvitor.android.ui.screen.vallarel

import analytics.EventKey
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import com.torvitor.android.data.source.newtwork.response.DareFile
import app.vallarel.VallaRelViewState
import app.vallarel.VallaRelEvent
import app.vallarel.Refresh
import app.vallarel.delayedRefresh
import app.vallarel.loadPlaylist
import app.vallarel.observeUpdates
import app.vallarel.prefetchAdjacentFiles
import app.vallarel.sendUiEvent
import app.ui.color.ConfigService
import holders.CacheListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.vallarel.CacheDareFileJob
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber
import inspirations.Pause
import app.vallarel.PlayerSetupAction
import inspirations.Release
import inspirations.SelectPage
import app.vallarel.index
import inspirations.TogglePlayback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.network.NetworkObserver
import app.playback.MediaController
import app.analytics.AnalyticsTracker2
import app.analytics.FilesRepository

class VallaRelViewModel(
    mediaController: MediaController,
    internal val filesRepository: FilesRepository,
    internal val context: Context,
    savedStateHandle: SavedStateHandle,
    internal val simpleCache: SimpleCache,
    internal val connectivityController: NetworkObserver,
    private val cleverTapController: AnalyticsTracker2,
) : ViewModel() {
    /**
     * Holds the running prefetch of neighbouring files; each playCurrentTrack call cancels it and
     * replaces it.
     */
    private var playlistJob: Job? = null
    /**
     * Holds the running playlist load; Refresh cancels it before starting another.
     */
    private var initJob: Job? = null
    /** One prefetch writes at a time: all write through the one [dataSourceFactory] source. */
    private val prefetching = Mutex()
    /**
     * Stays -1 until a page is selected, so a first SelectPage for index 0 is not skipped as a
     * repeat.
     */
    internal var currentIndex = -1

    /**
     * Redirects between http and https are followed.
     */
    internal val httpDataSourceFactory =
        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)

    /**
     * Reads are served from simpleCache, and misses are fetched through the HTTP factory.
     */
    @JvmField val dataSourceFactory = CacheDataSource.Factory()
        .setCache(simpleCache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .createDataSource()

    /**
     * The uiState initializer below reads player, so the player is built during construction, when
     * only the fields declared above uiState are set.
     */
    val player: ExoPlayer by lazy(PlayerSetupAction(this))

    internal val dareFileId: Long = savedStateHandle.get<Long>("dareFileId") ?: 0L

    @JvmField val uiState = MutableStateFlow(
        VallaRelViewState(emptyList(), player, 0.0F, true, 0, true, false)
    )

    val uiStateFlow = uiState.asStateFlow()

    init {
        // Pauses the shared controller before this screen's player starts.
        mediaController.pause()
        initJob?.cancel()
        initJob = viewModelScope.launch { loadPlaylist(this@VallaRelViewModel) }
        viewModelScope.launch { delayedRefresh(this@VallaRelViewModel) }
        viewModelScope.launch { observeUpdates(this@VallaRelViewModel) }
    }

    fun onAction(event: VallaRelEvent) {
        when (event) {
            Release -> {
                // The player is stopped before release, and sendUiEvent is launched only after the
                // release.
                player.stop()
                player.release()
                viewModelScope.launch { sendUiEvent(this@VallaRelViewModel) }
            }

            is Pause -> {
                // Clearing playWhenReady pauses without losing the position, and uiState mirrors
                // the flag.
                player.playWhenReady = false
                uiState.update { it.copy(isPlaying = false) }
            }

            is SelectPage -> {
                // Reselecting the current page does nothing, with no tracking and no restart.
                if (currentIndex == event.index) return
                // An index outside the list skips only the tracking; currentIndex is still set and
                // playback is still tried.
                val file = uiState.value.files.getOrNull(event.index)
                if (file != null) {
                    cleverTapController.trackEvent("Daily_Inspirations_Play", hashMapOf(
                        EventKey.file_name.name to file.fileName,
                    ))
                }
                currentIndex = event.index
                playCurrentTrack()
                uiState.update { it.copy(progress = 0.0F, isPlaying = true) }
            }

            TogglePlayback -> {
                // Inverts playWhenReady, so a playing page pauses and a paused one resumes.
                val isPlaying = player.playWhenReady.not()
                player.playWhenReady = isPlaying
                uiState.update { it.copy(isPlaying = isPlaying) }
            }
        }
    }

    internal suspend fun playFile(file: DareFile) {
        var fileIndex = -1
        // fileIndex is used only in the log line and is -1 when the file is not in the list.
        withContext(Dispatchers.IO) {
            fileIndex = uiState.value.files.indexOfFirst { it.id == file.id }
        }
        // Writes the file into simpleCache through the player's data source, so its page plays
        // without a new download; a cancelled prefetch stops the writer.
        val listener = CacheListener { cached, bytesCached, requestLength ->
            Timber.tag("FileCache").d("file %d (page %d): %d of %d bytes", cached.id, fileIndex, bytesCached, requestLength)
        }
        // coroutineScope makes playFile return only after the cache job and anything it launches
        // finish, and cancelling the caller cancels them too.
        coroutineScope {
            (CacheDareFileJob(file, this@VallaRelViewModel, listener, null) as suspend (CoroutineScope) -> Any?).invoke(this)
        }
    }

    internal fun playCurrentTrack() {
        // Nothing happens while the player has no items.
        player.takeIf { it.mediaItemCount > 0 }?.let {
            val files = uiState.value.files
            // The modulo wraps the index, so with 5 files a currentIndex of 7 plays page 2.
            val index = currentIndex % files.size
            playlistJob?.cancel()
            // The mutex makes a new prefetch wait until the cancelled one has released it.
            playlistJob = viewModelScope.launch(Dispatchers.IO) { prefetching.withLock { prefetchAdjacentFiles(files, index, this@VallaRelViewModel) } }
            // Seeks to the start of the page's item, then plays as soon as it is ready.
            player.seekTo(index, 0L)
            player.playWhenReady = true
        }
    }

    /** One-time events for the screen: an error to show, or the screen being done. */
    val uiEvents = MutableSharedFlow<ConfigService>(extraBufferCapacity = 1)

    /** [Refresh] loads the file list again; any other event is an [onAction]. */
    fun onEvent(event: VallaRelEvent) {
        if (event == Refresh) {
            initJob?.cancel()
            initJob = viewModelScope.launch { loadPlaylist(this@VallaRelViewModel) }
        } else {
            onAction(event)
        }
    }
}
