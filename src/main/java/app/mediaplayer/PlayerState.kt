package app.mediaplayer

/** The player as the screens show it for a file. */
enum class PlayerState {
    Idle,
    Buffering,
    Play,
    Pause,
    Stop,
}

/** The name the lists and the audio player give [PlayerState]. */
typealias FileItemState = PlayerState
