/*
 * Records a file's player state, playback progress and playback ViewState together.
 */
package app.ui.color

import app.mediaplayer.PlayerState
import app.playback.Initial
import app.playback.ViewState

data class PlayingData(
    val fileId: Long,
    val playerState: PlayerState,
    val progress: Long,
    val playbackEvent: ViewState,
) {
    /**
     * Builds a new item with progress 0 and the Initial playback event.
     */
    constructor(fileId: Long, playerState: PlayerState) : this(
        fileId = fileId,
        playerState = playerState,
        progress = 0L,
        playbackEvent = Initial
    )
}
