/*
 * Defines the statuses the player reports and the challenge task request that can travel with
 * them. Buffering, Playing and Paused each expose their item again as track, so readers can handle
 * them alike. Loaded exposes its task as request. TaskRequest derives isActive from isStale.
 */
package app.playerstate

import app.playback.MediaItem
import app.playback.Status

/**
 * What the media controller reports about its player: PlaybackListener dispatches these from the
 * player's callbacks and MediaController publishes them in statusStateFlow.
 */
interface ViewState {
    /**
     * A challenge's task ([item]) is asked to play; once it plays, the task counts as completed,
     * and the challenges' collector reloads them for an active one.
     */
    data class Loaded(val item: TaskRequest) : ViewState {
        /**
         * request returns the same object as item, and body properties take no part in equals.
         */
        val request: TaskRequest get() = item
    }
}

/** Nothing is loaded (the player's STATE_IDLE). */
typealias Idle = Status.Idle

/** [media] is loading at [position]. */
data class Buffering(val media: MediaItem, val position: Long) : ViewState {
    /**
     * Buffering and Paused also carry a position. Two such statuses differ when only the position
     * moves, so a StateFlow holding them emits again.
     */
    val track: MediaItem get() = media
}

/** [media] is playing: the player is ready and plays when ready. */
data class Playing(val media: MediaItem) : ViewState {
    val track: MediaItem get() = media
}

/** [media] is ready but paused at [position]. */
data class Paused(val media: MediaItem, val position: Long) : ViewState {
    val track: MediaItem get() = media
}

/** Playback failed with [error]. */
data class Failed(val error: Throwable) : ViewState

/** A challenge's task is asked to play ([ViewState.Loaded.request]), as the controller's event job names it. */
typealias PlayRequest = ViewState.Loaded

/**
 * A challenge's task ([id], the challenge's) as a play request names it: its media's type id
 * ([mediaTypeId]), and whether it is still current ([isStale]), has media ([hasMedia]) and
 * can be played ([isPlayable]).
 */
data class TaskRequest(
    val id: Int,
    val mediaTypeId: String?,
    val isStale: Boolean,
    val hasMedia: Boolean,
    val isPlayable: Boolean,
) {
    /** A task that is still current. */
    val isActive: Boolean get() = !isStale
}
