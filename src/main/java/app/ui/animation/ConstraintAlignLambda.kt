/*
 * Holds shared constraint blocks for BreathScreenContent. Each block links start and end to the
 * parent, which centers the element horizontally. The blocks differ only in how the element is
 * anchored vertically.
 */
package app.ui.animation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Constraint blocks that pin screen elements to the parent's edges. */
internal object ConstraintAlignLambda {

  val startConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
  }

  val centerConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
  }

  /**
   * The 80dp margin raises this element above the parent's bottom edge.
   */
  val endConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(
      anchor = parent.bottom,
      margin = 80.dp
    )
  }
}
