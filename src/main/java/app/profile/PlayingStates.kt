package app.profile

import app.mediaplayer.PlayerState
import app.playback.MediaStopped
import app.playback.ViewState
import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.Paused

/** The file a player event is about; -1 when it names none. */
fun fileIdOf(event: ViewState): Long = when (event) {
    is Buffering -> event.media.id
    is Playing -> event.media.id
    is Paused -> event.media.id
    is MediaStopped -> event.media.id
    else -> -1L
}

/** The player's state as the profile's playing file shows it. */
fun playerStateOf(status: ViewState): PlayerState = when (status) {
    is Buffering -> PlayerState.Buffering
    is Playing -> PlayerState.Play
    is Paused -> PlayerState.Pause
    is MediaStopped -> PlayerState.Stop
    else -> PlayerState.Idle
}
