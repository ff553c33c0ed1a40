/*
 * A single-method interface, so a lambda can stand in for the state that receives StateEvent.
 */
package statecallbacks

/** A state that takes its screen's actions, as ViewModelActionLambda kind 4 sends it [StateEvent]. */
fun interface ActionState {
    fun onAction(event: StateEvent)
}

/** The action ViewModelActionLambda kind 4 sends. */
object StateEvent
