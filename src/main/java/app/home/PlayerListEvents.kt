/*
 * Declares plain event values for a list-and-player screen. Its data classes compare equal when
 * their fields are equal, and an enum joins the player's track actions with the screen's lifecycle
 * events.
 */
package app.home

// The events that app.home.EventLambda and EventPairLambda send for the screens of a file list and
// its player (declared nowhere in the tree; written from those callers, with only what they send).

/** A list item moved; [moved] says whether it moved (null: not known). */
data class MoveAction(val moved: Boolean?)

/** A drag of a list item ended. */
data object DragEndAction

/** A drag of the item [id] was cancelled at [position]. */
data class DragCancelAction(val id: Long, val position: Int)

/** A value [id] stored at [index]. */
data class DataStore(val id: Long, val index: Int)

/** The player's track actions, and the lifecycle events (created, resumed) of its screen. */
enum class PlayerTrackAction {
    Play,
    Next,
    Previous,
    Stop,
    Create,
    Resume,
}
