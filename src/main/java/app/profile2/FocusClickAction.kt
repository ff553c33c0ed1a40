/*
 * Function value that wraps a click action: it first makes a call on the focus manager and then
 * runs the wrapped action.
 */
package app.profile2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.b_2
import androidx.compose.ui.focus.a

internal class FocusClickAction(
    private val focusManager: FocusManager,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        (focusManager as b_2).a(8, false, true)
        action()
    }
}
