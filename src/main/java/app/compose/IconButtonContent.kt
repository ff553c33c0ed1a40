/*
 * Captures an icon, modifier, colors and click handler. On invoke it sends them to
 * ButtonComposables.IconButton when mode is 0, or to SpacingKt.Spacing for any other mode, each
 * with content or 1 converted by V.e_2.b0.
 */
package app.compose

import buttons.ButtonComposables
import spacing.SpacingKt

class IconButtonContent(
    val icon: Int,
    val modifier: h0.p_2,
    val colors: S.N_2,
    val onClick: Function0<Unit>,
    val content: Int,
    val mode: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (mode) {
            0 -> ButtonComposables.IconButton(
                icon, modifier, colors, onClick, composer as V.r_2, V.e_2.b0(content or 1),
            )
            else -> SpacingKt.Spacing(icon, modifier, colors, onClick, composer as V.r_2, V.e_2.b0(content or 1))
        }
        return Unit
    }
}
