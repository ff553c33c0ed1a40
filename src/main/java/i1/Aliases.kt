/*
 * One-letter names for ConstraintLayout-compose's scope types, anchors and sizes. A constraint set
 * is built by making a reference with h, then passing it to g. The block given to g gets the
 * ConstrainScope as Any? and sets anchors through c, d, e, f and g, and sizes through c(dimension)
 * and b(dimension). The anchor properties on ConstrainedLayoutReference serve as link targets for
 * another element.
 */
package i1

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// Invented names of the decompiled code for ConstraintLayout-compose types, with their members'
// shrunk names; a file gets the members with `import i1.*`.
typealias f_2 = ConstrainScope
typealias g_2 = ConstrainedLayoutReference
typealias t_2 = ConstraintSetScope

/** ConstrainScope.parent */
val ConstrainScope.c: ConstrainedLayoutReference get() = parent

/** ConstrainScope.start */
val ConstrainScope.d: VerticalAnchorable get() = start

/** ConstrainScope.top */
val ConstrainScope.e: HorizontalAnchorable get() = top

/** ConstrainScope.end */
val ConstrainScope.f: VerticalAnchorable get() = end

/** ConstrainScope.bottom */
val ConstrainScope.g: HorizontalAnchorable get() = bottom

/** ConstrainScope.width = dimension */
fun ConstrainScope.c(dimension: Dimension) {
    // fillToConstraints stretches only between linked start and end anchors.
    width = dimension
}

/** ConstrainScope.height = dimension */
fun ConstrainScope.b(dimension: Dimension) {
    // The same rule holds vertically: fillToConstraints needs top and bottom linked.
    height = dimension
}

/** ConstrainedLayoutReference.start */
val ConstrainedLayoutReference.b: ConstraintLayoutBaseScope.VerticalAnchor get() = start

/** ConstrainedLayoutReference.top */
val ConstrainedLayoutReference.c: ConstraintLayoutBaseScope.HorizontalAnchor get() = top

/** ConstrainedLayoutReference.end */
val ConstrainedLayoutReference.d: ConstraintLayoutBaseScope.VerticalAnchor get() = end

/** ConstrainedLayoutReference.bottom */
val ConstrainedLayoutReference.e: ConstraintLayoutBaseScope.HorizontalAnchor get() = bottom

/** ConstraintSetScope.createRefFor(id) */
fun ConstraintSetScope.h(id: Any): ConstrainedLayoutReference = createRefFor(id)

/** ConstraintSetScope.constrain(ref) { block(this) } */
fun ConstraintSetScope.g(ref: ConstrainedLayoutReference, block: (Any?) -> Unit) {
    // block receives the scope typed Any?, so it must cast back to ConstrainScope before setting
    // anything.
    constrain(ref) { block(this) }
}

/** The dimensions by the symbols the solver knows them by: spread, wrap, parent. */
object u_2 {
    /**
     * Fills the space between the linked anchors.
     */
    val e: Dimension = Dimension.fillToConstraints
    /**
     * Sizes to the content.
     */
    val v: Dimension = Dimension.wrapContent
    /**
     * Takes the parent's size.
     */
    val i: Dimension = Dimension.matchParent
}

/** DimensionDescription(symbol): the dimension a symbol of [u_2] names. */
fun v_2(dimension: Dimension): Dimension = dimension

