/*
 * Maps the media controller's ViewState to the PlayerState that screens show, and to the id of the
 * file that state concerns. It also adds MediaType checks for downloading and streaming, plus a
 * null-to-zero helper for Int.
 */
package app.ui.dialog

import app.mediaplayer.PlayerState
import app.playback.MediaStopped
import app.playback.Reset
import app.playback.Status
import app.playback.ViewState
import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.Paused
import extensions.isPlayable
import model.MediaType

/** The media controller's status as the screens show the player. */
fun ViewState.toFileItemState(): PlayerState = when (this) {
    is Buffering -> PlayerState.Buffering
    is Playing -> PlayerState.Play
    is Paused -> PlayerState.Pause
    is MediaStopped, Reset -> PlayerState.Stop
    else -> PlayerState.Idle
}

/**
 * Another name for toFileItemState. Every status maps to something, with unknown ones going to
 * Idle, so the result is never null.
 */
val ViewState.fileItemStateOrIdle: PlayerState get() = toFileItemState()

/** The id of the file the status is about, or 0 when it is about none. */
val ViewState.fileIdOrZero: Long
    get() = when (this) {
        is Buffering -> media.id
        is Playing -> media.id
        is Paused -> media.id
        is MediaStopped -> media.id
        // Status.Idle and any status without a file both give 0, so 0 stands for "no file" and is
        // not a real id.
        Status.Idle -> 0L
        else -> 0L
    }

/** Audio and video can be stored on the device. */
fun MediaType.isDownloadable(): Boolean = isPlayable()

/**
 * null becomes 0, so after this call a missing value can no longer be told apart from an actual 0.
 */
fun Int?.orZero(): Int = this ?: 0

/** Audio streams in the audio player. */
fun MediaType.isStreamable(): Boolean = this == MediaType.Audio

/** Whether a file of this type plays on the media controller (audio). */
fun isAudioType(type: MediaType): Boolean = type.isStreamable()

/** The id of the file the status is about (the name the playlist's collector reads it by). */
fun ViewState.toPosition(): Long = fileIdOrZero
