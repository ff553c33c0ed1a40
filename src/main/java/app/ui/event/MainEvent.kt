/*
 * Names the mini player's four controls as a UiEvent enum that the main screen carries out.
 */
package app.ui.event

/** A player event of a screen's controls (the audio player's, the mini player's). */
typealias UiEvent = controls.UiEvent

/** The mini player's events, which the main screen carries out (app.mediaplayer.ScreenActionHandler kind 3). */
enum class MainEvent : UiEvent {
    STOP,
    PAUSE,
    PLAY_PAUSE,
    SYNC,
}
