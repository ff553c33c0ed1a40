/*
 * Singleton constraint block that links all four edges to the parent's matching edges, centring
 * the element both ways.
 */
package ui.splash

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAsLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}
