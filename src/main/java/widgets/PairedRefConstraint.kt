/*
 * Provides a constraint block as a plain one-argument function. It ties an element's top to
 * above's bottom, its bottom to below's top, and its start to the parent's start.
 */
package widgets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A layout kind of app.nav.NavArgumentBuilder placed between [above] and [below], at the parent's
 * start (kind 1, the daily file's description between its name and its button).
 */
class PairedRefConstraint(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The argument must be a ConstrainScope, or the cast throws ClassCastException. With both
        // vertical edges linked, the default bias centres the element between the two references.
        val target = value as ConstrainScope
        target.top.linkTo(above.bottom)
        target.bottom.linkTo(below.top)
        target.start.linkTo(target.parent.start)
        return Unit
    }
}
