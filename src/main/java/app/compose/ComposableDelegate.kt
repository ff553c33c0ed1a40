/*
 * Captures every argument of a slot button call so that the composable can be run again later.
 * invoke ignores its Int argument and passes the stored values on, sending kind 0 to
 * w7.ButtonComposables and any other kind to t7.ComposableFunctionsB.
 */
package app.compose

import V.*

/** Restart lambda for the slot button; kind 0 and other kinds recompose two different implementations. */
class ComposableDelegate(
    text: d0.a_2,
    val modifier: h0.p_2,
    val enabled: Boolean,
    val leadingContent: Function2<*, *, *>?,
    val trailingContent: Function2<*, *, *>?,
    val colors: S.N_2,
    val shape: G.S_2,
    val border: o0.P_2?,
    val textStyle: P0.J_2,
    val onClick: () -> Unit,
    val changed: Int,
    val changedExtra: Int,
    val kind: Int
) : Function2<V.r_2?, Int, Unit> {
    // The value is held with the wider Function2 type, and invoke casts it back to d0.a_2. That
    // cast always succeeds because the constructor only accepts d0.a_2.
    val text: Function2<*, *, *> = text

    override fun invoke(p1: V.r_2?, p2: Int) {
        when (kind) {
            0 -> {
                w7.ButtonComposables.SlotButton(
                    text as d0.a_2, modifier, enabled, leadingContent, trailingContent, colors, shape,
                    border, textStyle, onClick, p1, V.e_2.b0(changed or 1), changedExtra
                )
            }
            else -> {
                t7.ComposableFunctionsB.SlotButton(text as d0.a_2, modifier, enabled, leadingContent, trailingContent, colors, shape, border, textStyle, onClick, p1, V.e_2.b0(changed or 1), changedExtra)
            }
        }
    }
}
