/*
 * Turns a two-argument callback into a typed event for the captured handler, with the fixed code
 * choosing how the arguments are cast and combined.
 */
package app.home

import androidx.lifecycle.Lifecycle
import app.profile.CategoryEvent

/** Builds an event from the two arguments, as selected by [event], and sends it to [handler]. */
class EventPairLambda(
    val event: Int,
    val handler: (Any?) -> Unit
) : (Any?, Any?) -> Unit {
    override fun invoke(a1: Any?, a2: Any?) {
        when (event) {
            0 -> {
                // Only ON_CREATE and ON_RESUME produce an event, and every other lifecycle event
                // is dropped; a1 is ignored in this branch.
                val lifecycle = a2 as Lifecycle.Event
                when (lifecycle) {
                    Lifecycle.Event.ON_CREATE -> handler(PlayerTrackAction.Create)
                    Lifecycle.Event.ON_RESUME -> handler(PlayerTrackAction.Resume)
                    else -> Unit
                }
            }
            1 -> handler(DataStore(a1 as Long, a2 as Int))
            2 -> handler(DragCancelAction(a1 as Long, a2 as Int))
            // Any code other than 0 to 3 sends a1 cast to Float and ignores a2.
            3 -> handler(CategoryEvent(a1 as Int, a2 as String))
            else -> handler(a1 as Float)
        }
    }
}
