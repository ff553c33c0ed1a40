/*
 * Declares the mini player bar's events and the story screen's back and share events as plain
 * markers.
 */
package app.player

/**
 * The mini player bar's events (app.mediaplayer.PlayerTopBar through app.home.EventLambda kinds 10
 * and 11): [Close] is sent by a tap on the bar, which leaves the bar for the full player; [Open] by
 * the bar's close icon, which ends the playback the bar shows.
 */
enum class MainEvent {
    Close,
    Open,
}

/** A story's back button. */
data object StoryBackEvent

/** A story's share button. */
data object StoryShareEvent
