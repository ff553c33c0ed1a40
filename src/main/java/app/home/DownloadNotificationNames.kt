package app.home

import app.playback.MediaController
import app.playback.MediaItem

/** The media session shows its notification while it plays: showing an item plays it. */
internal fun MediaController.show(item: MediaItem) = play(item)
