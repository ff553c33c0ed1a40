/*
 * A constraint block that places one element at its parent's start and centres it vertically.
 */
package X5

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A constraint block of the top bar's ConstraintSet (app.compose.ButtonRowConstraints), the kind
 * fixed by its caller; the tree builds only kind 7, the back icon's: at the parent's start, centred
 * between its top and bottom.
 */
class ColorLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a ConstrainScope; anything else throws ClassCastException.
        val layout = p1 as ConstrainScope
        layout.start.linkTo(layout.parent.start)
        layout.top.linkTo(layout.parent.top)
        layout.bottom.linkTo(layout.parent.bottom)
    }
}
