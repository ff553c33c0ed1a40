/*
 * Defines the playback statuses the controller publishes, and aliases them under the names the
 * main screen's collectors use, so every screen sees the same ViewState values. Status.Idle is the
 * start value, and MediaStopped and Reset mark the end of an item. PlaybackInfo bundles one item's
 * status with its duration and position.
 */
package app.playback

/** The kind of a [MediaItem] (a file's `file_type`). */
typealias MediaType = model.MediaType

typealias ViewState = app.playerstate.ViewState

/** The status the controller starts in. */
sealed interface Status : ViewState {
    /**
     * As a data object, Idle has a single instance that prints as "Idle". PlaybackInfo defaults to
     * it.
     */
    data object Idle : Status
}

/** Playback of [media] ended or was stopped. */
data class MediaStopped(val media: MediaItem) : ViewState

/** The controller dropped its item to load another. */
data object Reset : ViewState

/** The current item, what the player does with it, its length and the position reached (ms). */
data class PlaybackInfo(
    val id: Long = -1L,
    val status: ViewState = Status.Idle,
    val duration: Long = 0L,
    val position: Long = 0L,
)

// The names the main screen's collector gives these events.
typealias PlayerEvent = ViewState
/**
 * These aliases create no new types. A when over PlayerEvent matches the same classes under either
 * name.
 */
typealias PlayerIdle = Status.Idle
typealias PlayerBuffering = app.playerstate.Buffering
typealias PlayerPlaying = app.playerstate.Playing
typealias PlayerPaused = app.playerstate.Paused
typealias PlayerEnded = MediaStopped
typealias PlayerStopped = Reset

/** The audio player's play/pause events, as its play button sends them (PlayerActionClick). */
typealias PlayerActionEvent = controls.MainEvent

/** The event a list's playing row starts with, before the controller reports one: its idle status. */
typealias Initial = Status.Idle

/** Marks a challenge's task completed for the signed-in user (CategoryApi.completeChallenge), as the controller submits it. */
suspend fun app.api.CategoryApi.submitCompletion(completion: app.request.ChallengeCompletion) = completeChallenge(completion)
