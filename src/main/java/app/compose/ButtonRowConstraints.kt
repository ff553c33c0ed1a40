package app.compose

import X5.ColorLambda
import i1.*

/**
 * Constraint lambdas for the top bar.
 * Kind 0 builds the constraint set for the back icon, the title and the trailing action;
 * any other kind constrains the trailing action against its parent, offset from the end by [margin].
 */
class ButtonRowConstraints(
    val kind: Int,
    val margin: Float
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The same lambda is reused as kind 1 for the trailing action, so one class covers
                // both the constraint set and the single reference's constraints.
                val constraintSet = (p1 as i1.t_2)
                val backIcon = constraintSet.h("backIcon")
                val title = constraintSet.h("title")
                val textButtonOrLockIcon = constraintSet.h("textButtonOrLockIcon")

                // The back icon is constrained first because the title's constraints below refer
                // to its end anchor.
                constraintSet.g(backIcon, ColorLambda(7))
                constraintSet.g(title, ButtonLayoutConstraints(backIcon, textButtonOrLockIcon, 0))
                // Kind 1 builds its constraints from margin alone, so the trailing action only
                // ever uses the end offset passed in here.
                constraintSet.g(textButtonOrLockIcon, ButtonRowConstraints(1, margin))
            }
            else -> {
                val layout = (p1 as i1.f_2)
                val parent = layout.c
                T4.a_2.z(layout.e, parent.c, 0f, 6)
                T4.a_2.z(layout.g, parent.e, 0f, 6)
                A9.a_2.c0(layout.f, parent.d, margin, 4)
            }
        }
    }
}
