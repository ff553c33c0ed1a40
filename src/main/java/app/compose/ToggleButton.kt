/*
 * Keeps the icon, tint, modifier, enabled flag and click handler until invoke. It then passes them
 * to ButtonComposables.ToggleButton with content or 1 converted by V.e_2.b0, ignoring invoke's
 * changed argument.
 */
package app.compose

import buttons.ButtonComposables

class ToggleButton(
    val icon: Int,
    val tint: Int,
    val modifier: h0.p_2,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val content: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composerImpl = composer as V.r_2
        val changedFlags = V.e_2.b0(content or 1)
        ButtonComposables.ToggleButton(icon, tint, modifier, enabled, onClick, composerImpl, changedFlags)
        return Unit
    }
}
