/*
 * Two tap events that carry no data; each entry is one shared instance.
 */
package app.controls

/** The play/pause taps of a player button that sends its own events (PlayerActionClick kind 1). */
enum class PlaybackEvent {
    PlayClicked,
    PauseClicked,
}
