/*
 * Enumerates the play states a list row's file can show.
 */
package player

/** What the player does with a list row's file. */
enum class ItemPlayState {
    Idle,
    Buffering,
    Play,
}
