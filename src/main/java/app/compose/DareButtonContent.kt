/*
 * Supplies button content in three branches chosen by variant. Variants 0 and 1 pass the stored
 * content and two slots to z7.l.h. Variant 2, which the second constructor always sets, makes a
 * full S.U_2.a call with onClick, modifier, a shape, colors and zero padding. Both constructors
 * fill the same four fields with different meanings, so each branch reads the fields with the
 * casts its constructor stored.
 */
package app.compose

import S.*
import V.*

import kotlin.jvm.functions.Function0

class DareButtonContent : mc.l {
    val variant: Int
    val content: Function2<*, *, *>
    /**
     * The leading slot for variants 0 and 1, or the onClick action for variant 2.
     */
    val slotOrOnClick: Zb.g_2
    /**
     * The trailing slot for variants 0 and 1, or the h0.p_2 modifier for variant 2.
     */
    val slotOrModifier: Any

    constructor(content: d0.a_2, leading: Function2<*, *, *>, trailing: Function2<*, *, *>, variant: Int) {
        this.variant = variant
        this.content = content
        slotOrOnClick = leading
        slotOrModifier = trailing
    }

    constructor(onClick: Function0<*>, modifier: h0.p_2, content: d0.a_2) {
        variant = 2
        slotOrOnClick = onClick
        slotOrModifier = modifier
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun g(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                scopeArg as G.a0_2
                val compsoe = composerArg as V.r_2
                val i1 = (changedArg as Number).toInt()
                // z7.l.h runs unless bit 16 is set with bit 1 clear and compsoe.G() is true. For
                // example, i1 of 16 reaches the G() check, while 17 or 0 calls z7.l.h directly.
                if (i1 and 0b10001 != 16 || !compsoe.G()) {
                    z7.l.h(
                        content as d0.a_2,
                        slotOrOnClick as Function2<*, *, *>,
                        slotOrModifier as Function2<*, *, *>,
                        compsoe,
                        0
                    )
                } else {
                    compsoe.V()
                }
            }
            // Identical to variant 0; both read the first constructor's field layout.
            1 -> {
                scopeArg as G.a0_2
                val compsoe = composerArg as V.r_2
                val i1 = (changedArg as Number).toInt()
                if (i1 and 0b10001 != 16 || !compsoe.G()) {
                    z7.l.h(
                        content as d0.a_2,
                        slotOrOnClick as Function2<*, *, *>,
                        slotOrModifier as Function2<*, *, *>,
                        compsoe,
                        0
                    )
                } else {
                    compsoe.V()
                }
            }
            else -> {
                // Reached by any variant other than 0 or 1; the scope must be a z.p_2 here, not
                // the G.a0_2 the other branches expect, and changedArg must still be a Number.
                scopeArg as z.p_2
                val compsoe = composerArg as V.r_2
                (changedArg as Number).toInt()
                val shape = M.e_2.a(20)
                // Only the second color is taken from the scheme, through j() on the S.D_2 read
                // with compsoe.l(S.F_2.a); the other three are 0L.
                val buttonColors = S.A_2.a(
                    0L,
                    (compsoe.l(S.F_2.a) as S.D_2).j(),
                    0L,
                    0L,
                    compsoe,
                    0,
                    0b1101
                )
                val padding = 0f
                // padding is 0f, so every value passed to a_2.b is zero.
                val contentPadding = androidx.compose.foundation.layout.a_2.b(0f, padding, 0f, padding, 5)
                // content is wrapped in F6.j_2 under key 1785362173 and handed to S.U_2.a as its
                // content argument.
                val label = d0.b_2.c(1785362173, F6.j_2(0, content as d0.a_2), compsoe)
                S.U_2.a(
                    slotOrOnClick as Function0<Unit>,
                    slotOrModifier as h0.p_2,
                    false,
                    null,
                    null,
                    shape,
                    null,
                    buttonColors,
                    contentPadding,
                    label,
                    compsoe,
                    0b110101111101011100100000000000,
                    0b1011100
                )
            }
        }
        return Unit
    }
}
