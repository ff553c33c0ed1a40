/*
 * Stores a button label's arguments and replays them when invoked, using w7.ButtonComposables for
 * kind 0 and z7.ComposableFunctionsC for any other kind; the Int passed to invoke is unused.
 */
package app.compose

import V.*

/** Restart lambda for the button label; kind 0 and other kinds recompose two different implementations. */
class ComposableForwarder(
    text: d0.a_2,
    val content: Function2<*, *, *>,
    val trailing: Function2<*, *, *>?,
    val changed: Int,
    val kind: Int,
) : Function2<V.r_2?, Int, Unit> {
    val text: Function2<*, *, *> = text

    override fun invoke(p1: V.r_2?, p2: Int) {
        when (kind) {
            0 -> {
                // changed or 1 always sets bit 0 of the captured flags before V.e_2.b0 receives
                // them, so 6 becomes 7 and 7 stays 7.
                w7.ButtonComposables.ButtonLabel(
                    text as d0.a_2, content,
                    trailing, p1, V.e_2.b0(changed or 1))
            }
            else -> {
                z7.ComposableFunctionsC.ButtonLabel(
                    text as d0.a_2, content,
                    trailing, p1, V.e_2.b0(changed or 1)
                )
            }
        }
    }
}
