package app.player

/** The controller's status before anything plays, as the dare details name it. */
typealias PlaybackIdle = app.playback.Status.Idle

/** The controller's status once a file ended or was stopped, as the dare details name it. */
typealias PlaybackEnded = app.playback.MediaStopped
