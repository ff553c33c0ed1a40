/*
 * A single-method interface, so a lambda can stand in for the content state that receives
 * ContentEvent.
 */
package statehandlers

/** A content state that takes its screen's actions, as ViewModelActionLambda kind 9 sends it [ContentEvent]. */
fun interface ContentState {
    fun onAction(event: ContentEvent)
}

/** The action ViewModelActionLambda kind 9 sends. */
object ContentEvent
