/*
 * Defines the events the audio player's controls send: play, pause and play-from-start as
 * constants, a seek carrying its target in ms, and the two ten-second skips.
 */
package controls

/** What the audio player's controls send its view model (AudioPlayerViewModel.onPlayerEvent). */
interface UiEvent

enum class MainEvent : UiEvent {
    Play,
    Pause,
    /** Play the screen's file from the start. */
    PlayFile,
}

/** Seek to [position] ms. */
data class SeekTo(val position: Long) : UiEvent

/** 10 seconds back. */
data object SkipBack : UiEvent

/** 10 seconds forward. */
data object SkipForward : UiEvent
