/*
 * Maps each player state to its play-button drawable: buffering shows a loading icon, playing
 * shows pause, and idle, paused and stopped all show play.
 */
package app.mediaplayer

import com.torvitor.android.R

/** The player as the screens show it for a file, with the icon its play button shows ([iconRes]). */
enum class FileItemState(@JvmField val iconRes: Int) {
    Idle(R.drawable.ic_play),
    Buffering(R.drawable.ic_play_loading),
    Play(R.drawable.ic_pause),
    Pause(R.drawable.ic_play),
    Stop(R.drawable.ic_play),
}

/** The name the player's Kotlin pieces give [FileItemState]. */
typealias PlayerState = FileItemState
