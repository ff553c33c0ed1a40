/*
 * Applies one of two fixed placement recipes, chosen by kind, to the layout element it is invoked
 * with.
 */
package app.ui.webinar

import i1.*

/**
 * Constraint lambdas of the rows' ConstraintLayouts that place an element against one reference
 * ([anchor]). Kind 5: a challenge tile's progress text, at the end, level with the product's icon
 * and name; kind 6: the tile's progress bar under them, the full width.
 */
class WebinarConstraint(val anchor: i1.g_2, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The argument must be an i1.f_2, or the cast throws ClassCastException.
        val layout = p1 as i1.f_2
        val parent = layout.c
        // Only 5 is matched, so kind 6 and any other value run the else branch.
        when (kind) {
            5 -> {
                A9.a_2.c0(layout.f, parent.d, 0f, 6)
                T4.a_2.z(layout.e, anchor.c, 0f, 6)
                T4.a_2.z(layout.g, anchor.e, 0f, 6)
            }
            else -> {
                T4.a_2.z(layout.e, anchor.e, 12f, 4)
                A9.a_2.c0(layout.d, parent.b, 0f, 6)
                A9.a_2.c0(layout.f, parent.d, 0f, 6)
                layout.c(i1.v_2(i1.u_2.e))
            }
        }
    }
}
