/*
 * Thin layer over ConstraintLayout's ConstraintSet DSL: refFor makes a reference from a layout id,
 * and constrain runs a caller's block with the ConstrainScope as an untyped argument, which the
 * block must cast. SizeRule's wrap-content and match-parent dimensions pass through SizeSpec
 * unchanged.
 */
package layoutdsl

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

// ConstraintLayout's DSL under the invented names of the decompiled code (app.nav.NavArgumentBuilder's
// layout kinds).
typealias ConstraintTarget = ConstrainScope

/** A ConstraintSet's scope, handed to a layout kind of app.nav.NavArgumentBuilder. */
class LayoutSetScope(private val scope: ConstraintSetScope) {
    /** Constrains [ref] by [block], which gets the ConstrainScope. */
    fun constrain(ref: ConstrainedLayoutReference, block: (Any?) -> Any?) = scope.constrain(ref) { block(this) }

    companion object {
        /** The reference of the composable with layout id [id]. */
        @JvmStatic
        fun refFor(id: Any) = ConstrainedLayoutReference(id)
    }
}

/** The sizes a layout kind gives. */
object SizeRule {
    @JvmField val wrapped: Dimension = Dimension.wrapContent
    @JvmField val filled: Dimension = Dimension.matchParent
}

/** A size as the rule gives it. */
fun SizeSpec(rule: Dimension): Dimension = rule
