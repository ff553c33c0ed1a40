package app.ui.dialog

import app.mediaplayer.FileItemState
import app.playback.MediaStopped
import app.playback.Reset
import app.playback.ViewState
import app.playerstate.Buffering
import app.playerstate.Completed
import app.playerstate.Paused

/** What a screen shows for the media controller's status. */
fun ViewState.toFileItemState(): FileItemState = when (this) {
    is Buffering -> FileItemState.Buffering
    is Completed -> FileItemState.Play
    is Paused -> FileItemState.Pause
    is MediaStopped, Reset -> FileItemState.Stop
    else -> FileItemState.Idle
}
