/*
 * Turns a ConstrainScope into constraints against a given reference, with an integer kind choosing
 * the placement. It is used as a plain function value, so it casts its argument and always returns
 * Unit.
 */
package anchoring

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A layout kind of app.nav.NavArgumentBuilder placed against [ref]: 0, 1, 3 and 4 below it (0 and 3
 * at the parent's start, 1 and 4 at [ref]'s start), 2 centred on it.
 */
class RefConstraint(private val ref: ConstrainedLayoutReference, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any argument that is not a ConstrainScope fails here with ClassCastException.
        val target = value as ConstrainScope
        when (kind) {
            2 -> target.centerTo(ref)
            else -> {
                target.top.linkTo(ref.bottom)
                target.start.linkTo(if (kind == 0 || kind == 3) target.parent.start else ref.start)
            }
        }
        return Unit
    }
}
