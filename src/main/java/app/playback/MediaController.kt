package app.playback

import com.torvitor.android.data.source.newtwork.response.Playlist
import android.content.ComponentName
import android.content.Context
import android.net.wifi.WifiManager
import androidx.media3.common.Player
import androidx.media3.session.MediaController as SessionController
import androidx.media3.session.SessionToken
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.imagecache.FileRepository
import app.analytics.CategoryRepository
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.torvitor.android.data.media.service.MediaService
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Wraps a media3 session controller; calls that need it are skipped while the future is unset,
 * pending or cancelled.
 */
class MediaController(
    private val context: Context,
    private val userCacheController: FileRepository,
    private val cleverTapController: AnalyticsTracker2,
    private val appsFlyerController: AnalyticsTracker,
    internal val categoriesRepository: CategoryRepository,
    private val wifiLock: WifiManager.WifiLock,
) {
    lateinit var controllerFuture: ListenableFuture<SessionController>

    val playbackListener = PlaybackListener(0, this)

    /**
     * Emits from a Main-scope coroutine, so collectors see the event after dispatchEvent returns.
     */
    private val eventHandler: (ViewState) -> Unit = { event ->
        Timber.tag("DareMediaController").d(event.toString())
        scope.launch { playerEventJob(event) }
    }
    internal val scope = CoroutineScope(Dispatchers.Main)

    private var pendingJob: Job? = null

    internal suspend fun scheduleStop() {
        // Cancelling zeroes positionState before the new job stores the current position.
        cancelJob()

        pendingJob = scope.launch {
            positionState.value = position
        }
    }

    fun stopPlayback() {
        if (currentMedia.type == MediaType.Audio) controller?.let {
            it.stop()
            it.clearMediaItems()
        }
        dispatchEvent(MediaStopped(currentMedia))
        // WifiLock counts references and release throws when not held; every acquire and release
        // checks isHeld so the count stays at most one.
        if (wifiLock.isHeld) wifiLock.release()
    }

    internal val mediaState = MutableStateFlow(MediaItem())
    internal val currentMedia: MediaItem
        get() = mediaState.value

    val mediaStateFlow = mediaState.asStateFlow()

    internal val positionState = MutableStateFlow(0L)

    // Only a connected, not cancelled controller is handed out
    internal val controller: SessionController?
        get() = if (::controllerFuture.isInitialized && controllerFuture.isDone &&
            !controllerFuture.isCancelled
        ) {
            runCatching { controllerFuture.get() }.getOrNull()
        } else null

    val position: Long
        get() {
            return controller?.currentPosition
                ?: 0L
        }
    val positionStateFlow = positionState.asStateFlow()

    internal val statusState = MutableStateFlow<ViewState>(Status.Idle)
    val statusStateFlow = statusState.asStateFlow()

    internal val pendingMediaState = MutableStateFlow<MediaItem?>(null)
    fun dispatchEvent(event: ViewState) {
        Timber.tag("DareMediaController").d(event.toString())

        eventHandler(event)
    }

    private val errorState = MutableStateFlow<Throwable?>(null)
    fun pause() {
        controller?.pause()
        if (wifiLock.isHeld) wifiLock.release()
    }

    val errorStateFlow = errorState.asStateFlow()
    fun play(media: MediaItem) {
        val audioName = media.name
        // Without a cached subscription this blocks the caller until the repository returns it.
        val subscription = userCacheController.currentUser?.subscription
            ?: runBlocking { runCatching { userCacheController.userRepository.loadUserSettings().subscription }.getOrNull().orEmpty() }

        cleverTapController.trackEvent(
            "Audio_Play",
            hashMapOf("audio_name" to audioName, "subscription" to subscription),
        )

        appsFlyerController.logEvent(
            "playClick",
            HashMap<String, Any>(),
        )

        pendingMediaState.value = null
        // An item equal to the current one resumes; any other is loaded through setMedia.
        when (media) {
            currentMedia -> controller?.play()
            else -> setMedia(media)
        }
        // Taken after setMedia, whose reset releases the lock of the item it drops.
        if (!wifiLock.isHeld) wifiLock.acquire()
    }

    fun playOrRestart(media: MediaItem) {
        when (media) {
            currentMedia -> {
                controller?.let {
                    // A finished item restarts: with duration 30000 and position 30000 it seeks to
                    // 0 first.
                    if (it.currentPosition >= currentMedia.duration) {
                        it.seekTo(0L)
                    }
                    it.play()
                }
            }

            else -> setMedia(media)
        }
    }

    private fun setMedia(media: MediaItem) {
        // reset runs first, so Reset is dispatched while the old item is still current.
        reset()

        mediaState.value = media

        if (media.type == MediaType.Audio) {
            controller?.let {
                val item = media.convert()
                // Stopping and rewinding before setMediaItem starts the new item from its default
                // position.
                it.stop()
                it.seekToDefaultPosition()
                it.setMediaItem(item)
                it.prepare()
                it.play()
            }
        } else {
            controller?.let {
                val item = media.convert()
                it.stop()
                it.seekToDefaultPosition()
                it.setMediaItem(item)
                it.prepare()
                it.play()
            }
        }
    }

    fun reset() {
        // Runs in a later Main dispatch, so positionState is zeroed after reset returns.
        scope.launch {
            cancelJob()
        }

        controller?.pause()
        controller?.stop()
        controller?.clearMediaItems()
        dispatchEvent(Reset)
        if (wifiLock.isHeld) wifiLock.release()
    }

    internal suspend fun cancelJob() {
        pendingJob?.cancel()
        pendingJob = null
        positionState.emit(0L)
    }

    /** The length the player found for the current item, else the item's own. */
    private fun duration(media: MediaItem): Long = controller?.duration?.takeIf { it > 0L } ?: media.duration

    /** The current item's id, status, length and position, for the player screens and the mini player. */
    val playbackInfo: StateFlow<PlaybackInfo> =
        combine(mediaState, statusState, positionState) { media, status, position ->
            PlaybackInfo(media.id, status, duration(media), position)
        }.stateIn(scope, SharingStarted.Eagerly, PlaybackInfo())

    /**
     * The current item, status, length and position now, as the position ticks read them; an item
     * whose length neither the player nor the file tells has no end to reach.
     */
    internal val state: PlaybackInfo
        get() = PlaybackInfo(currentMedia.id, statusState.value, duration(currentMedia).takeIf { it > 0L } ?: Long.MAX_VALUE, positionState.value)

    /** The position the ticks publish. */
    internal val seekState: MutableStateFlow<Long>
        get() = positionState

    /** The player's events, as the view models' collectors take them. */
    val actions: StateFlow<ViewState>
        get() = statusStateFlow

    /** The connected session controller, or null before the connection is made. */
    val player: Player?
        get() = controller

    /** Stops the player at the end of its queue. */
    fun stop() = stopPlayback()

    /** The player's events (statusStateFlow), for the mini player. */
    val playerEvents: StateFlow<PlayerEvent>
        get() = statusStateFlow

    /** The position ticks, for the mini player's progress. */
    val progress: StateFlow<Long>
        get() = positionStateFlow

    private var pollJob: Job? = null

    /**
     * Connects to MediaService once (the listener is added when the connection is made) and checks
     * the position every second while the activity is started ([TimedCollectAction]).
     */
    fun onActivityStart() {
        if (!::controllerFuture.isInitialized || controllerFuture.isCancelled ||
            (controllerFuture.isDone && controller == null)
        ) {
            val token = SessionToken(context, ComponentName(context, MediaService::class.java))
            controllerFuture = SessionController.Builder(context, token).buildAsync()
            controllerFuture.addListener(
                { controller?.addListener(playbackListener) },
                MoreExecutors.directExecutor(),
            )
        }
        pollJob?.cancel()
        pollJob = scope.launch { TimedCollectAction(this@MediaController)(this) }
    }

    /** Stops polling; the service keeps playing in the background. */
    fun onActivityStop() {
        pollJob?.cancel()
        pollJob = null
    }

    /** Resumes the current item. */
    fun play() = play(currentMedia)

    fun play(file: DareFile) = play(file.toMediaItem())

    fun seekTo(position: Long) {
        controller?.seekTo(position)
        positionState.value = position
    }

    /** The connected session controller, or null before the connection is made. */
    fun player(): Player? = controller

    fun currentInfo(): PlaybackInfo = playbackInfo.value

    /** The playlist being played and its queue; null when no playlist plays. */
    val playlistState = MutableStateFlow<PlaylistQueue?>(null)

    private var queueJob: Job? = null

    /**
     * Plays [items] of [playlist] one after another, from the first. When a file of the queue
     * ends the next one plays; the queue is over after its last file, or when another file ends.
     */
    fun setPlaylist(playlist: Playlist, items: List<MediaItem>) {
        queueJob?.cancel()
        playlistState.value = PlaylistQueue(playlist, items)
        play(items.firstOrNull() ?: return)
        queueJob = scope.launch {
            statusState.collect { status ->
                if (status is MediaStopped) {
                    val index = items.indexOf(status.media)
                    val next = items.getOrNull(index + 1)
                    if (index >= 0 && next != null) {
                        play(next)
                    } else {
                        playlistState.value = null
                        queueJob?.cancel()
                    }
                }
            }
        }
    }

    /** Whether the player is silent (its volume at 0), read again with each position tick. */
    val isMuted: StateFlow<Boolean> =
        positionState.map { controller?.volume == 0f }.stateIn(scope, SharingStarted.Eagerly, false)
}
