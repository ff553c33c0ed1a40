package app.brinonex.detail

/** The player as a file detail screen shows it. */
sealed class PlayerState {
    data object Idle : PlayerState()
    data object Buffering : PlayerState()
    data object Play : PlayerState()
    data object Pause : PlayerState()
    data object Stop : PlayerState()
}
