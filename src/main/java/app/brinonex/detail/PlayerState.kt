package app.brinonex.detail

/** The detail screens' name for the player state. */
typealias PlayerState = app.mediaplayer.PlayerState
