/*
 * Wraps an action so that each call first clears the shared exception state and then runs the
 * action.
 */
package app.effects

import androidx.compose.runtime.MutableState

internal class ActionCallback(
    private val action: () -> Unit,
    private val exceptionState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        exceptionState.value = null
        action()
    }
}
