package app.data

import app.mediaplayer.PlayerState
import app.playback.ViewState
import app.ui.color.PlayingData

/**
 * The lists' playing data under the names the view models' collectors give its fields: the file
 * ([currentPlaybackPosition], its id), its progress ([duration]), the player's event ([priceInfo])
 * and the state its row shows ([fileItemState]).
 */
fun PlaybackState(
    currentPlaybackPosition: Long,
    duration: Long,
    priceInfo: ViewState,
    fileItemState: PlayerState,
): PlayingData = PlayingData(currentPlaybackPosition, fileItemState, duration, priceInfo)
