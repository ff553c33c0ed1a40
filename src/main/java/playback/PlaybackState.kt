package playback

/** The player's state as the list items show it (app.mediaplayer.PlayerState). */
typealias PlaybackState = app.mediaplayer.PlayerState
