package app.compose

import V.*
import h0.G

/** Content of the trailing text button: the label text, or an empty string when there is none. */
class TextButtonLabel(
    val text: String?,
    val textColor: Long,
    val textStyle: P0.J_2,
) : mc.l {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val button = p1 as G.a0_2
        val function = p2 as V.r_2
        val changed = (p3 as Number).toInt()
        // The body is skipped only when the changed bits report nothing new and the composer
        // allows skipping.
        if ((changed and 0x11) == 16 && function.G()) function.V() else {
            S.N2_2.b(
                text ?: "",
                h0.m_2.d, textColor, 0L, null, null, null,
                0L, null, a1.i(6), 0L, 0, false, 0, 0, null, textStyle, function, 48, 0, 65016
            )
        }
        return Unit
    }
}
