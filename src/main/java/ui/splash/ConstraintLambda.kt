/*
 * Constraint block picked by kind; both variants stretch between the parent's start and end, and
 * vertically they position against the given reference's top edge.
 */
package ui.splash

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintLambda(
    private val reference: ConstrainedLayoutReference,
    private val kind: Int
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                // Kind 0 puts this element's bottom 34dp above the reference's top, so it sits
                // just above the reference.
                scope.bottom.linkTo(reference.top, margin = 34.dp)
            }
            else -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                // Any other kind ties both top and bottom to the reference's top, centring the
                // element vertically on that edge.
                scope.top.linkTo(reference.top)
                scope.bottom.linkTo(reference.top)
            }
        }
    }
}
