package media

/** The video player's name for what the media controller plays. */
typealias Spot = app.playback.MediaItem
