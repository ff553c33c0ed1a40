package app.ui.animation

/**
 * The breath player's screen state: the remaining time as shown, whether the player circle is held
 * down, and whether the breathing timer runs.
 */
data class BreathPlayerState(
    val secondsText: String,
    val isPressed: Boolean,
    val isPlaying: Boolean = false,
)
