package app.playerstate

import app.playback.MediaItem
import app.playback.Status

/**
 * What the media controller reports about its player: PlaybackListener dispatches these from the
 * player's callbacks and MediaController publishes them in statusStateFlow.
 */
interface ViewState

/** Nothing is loaded (the player's STATE_IDLE). */
typealias Idle = Status.Idle

/** [media] is loading at [position]. */
data class Buffering(val media: MediaItem, val position: Long) : ViewState {
    val track: MediaItem get() = media
}

/** [media] is playing: the player is ready and plays when ready. */
data class Completed(val media: MediaItem) : ViewState {
    val track: MediaItem get() = media
}

/** [media] is ready but paused at [position]. */
data class Paused(val media: MediaItem, val position: Long) : ViewState {
    val track: MediaItem get() = media
}
