/*
 * A no-argument callback that hides what its captured state shows by writing false; every kind
 * does the same.
 */
package app.home

import androidx.compose.runtime.MutableState

/** Closes a dialog or overlay: sets its captured visibility state to false (kind 5: the main screen's overlay). */
class DialogActionLambda(private val state: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
