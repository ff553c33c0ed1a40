package app.player

import app.playback.MediaController
import app.playback.MediaItem

/**
 * The arguments of the audio player's route (MainRoute.PLAYER, "audio_player/{dareFileId}/{productId}"),
 * as the screens that open the player for a file send them.
 */
fun playerArguments(dareFileId: Long, productId: Int): String = "$dareFileId/$productId"

/** Makes [media] the controller's source: it plays, and the player screen opened next shows it. */
fun MediaController.setSource(media: MediaItem) = play(media)
