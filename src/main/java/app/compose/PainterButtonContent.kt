/*
 * Forwards its stored arguments to fa.v0_2.a when invoked.
 */
package app.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import V.*

class PainterButtonContent(
    val onClick: Function0<Unit>,
    val painter: t0.c_2,
    val color: Long,
    val modifier: h0.p_2,
    val flag0: Int,
    val flag1: Int,
) : Function2<V.r_2, Int, Unit> {
    // changed is ignored; flag0 with bit 1 set passes through V.e_2.b0, so flag0 6 gives b0(7).
    override fun invoke(composer: V.r_2, changed: Int) {
        fa.v0_2.a(
            onClick, painter, color, modifier, composer,
            V.e_2.b0(flag0 or 1), flag1
        )
    }

}
