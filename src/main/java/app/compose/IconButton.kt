/*
 * Keeps the button arguments until invoke, then passes them to ButtonComposables.ResourceButton
 * with content or 1 converted by V.e_2.b0. invoke's own changed argument is unused.
 */
package app.compose

import buttons.ButtonComposables

class IconButton(
    val mode: Int,
    val icon: Int,
    val modifier: h0.p_2,
    val onClick: Function0<Unit>,
    val content: Int,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composerImpl = composer as V.r_2
        val changedFlags = V.e_2.b0(content or 1)
        ButtonComposables.ResourceButton(mode, icon, modifier, onClick, composerImpl, changedFlags, this.changed)
        return Unit
    }
}
