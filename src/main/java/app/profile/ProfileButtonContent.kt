/*
 * Renders one of three button or field contents for a captured label, chosen by kind on every call
 * to g. Kinds 0 and 1 draw the label as text in the ambient color. Kind 2 draws it full width as a
 * centred headline. Any other kind treats the receiver as a composable content lambda and passes
 * it with the label to a t2_2 field decoration. Every branch first checks the changed bits and can
 * skip all drawing.
 */
package app.profile

import S.N2_2
import S.O2_2
import S.P2_2
import S.t2_2
import app.ui.components.ProfileComposables
import app.theme2.AppTypography
import S.*
import V.*
import o0.*

class ProfileButtonContent(
    private val label: String,
    private val kind: Int,
) : mc.l {
    // kind selects which of the merged button contents is rendered
    override fun g(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Kind 0 and kind 1 share one branch and render the same output, so only 2 and other
        // values change the result.
        when (kind) {
            0, 1 -> {
                val composer = composerArg as V.r_2
                val changed = (changedArg as Number).toInt()
                // Drawing is skipped only when bits 0x11 of changed equal 16 and composer.G() is
                // true. For example, changed 16 can skip, but changed 17 gives 17 and 0x11 = 17,
                // so the text is drawn.
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = h0.m_2.d
                    // The text color is not fixed. It is read from the composer through S.F_2.a on
                    // each draw.
                    val color = (composer.l(S.F_2.a) as S.D_2).h()
                    val style = AppTypography.titleMediumAltStyle(AppTypography.typography)
                    N2_2.b(
                        label,
                        modifier,
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65528,
                    )
                }
            }

            2 -> {
                val composer = composerArg as V.r_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c_2.n(h0.m_2.d, null, 3)
                    // The value 3 given to a1.i is passed in the tenth argument slot as the text
                    // alignment. The earlier color and size slots stay at their 0L defaults.
                    val textAlign = a1.i(3)
                    val style = AppTypography.headlineMediumStyle(composer.l(P2_2.b) as O2_2)
                    N2_2.b(
                        label,
                        fillModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        48,
                        0,
                        65020,
                    )
                }
            }

            else -> {
                // In this branch the receiver must be a Function2, or the cast throws
                // ClassCastException.
                val content = receiver as Function2<*, *, *>
                val composer = composerArg as V.r_2
                var changed = (changedArg as Number).toInt()
                // When bits 1 and 2 are both clear, this records whether composer.i(content)
                // reports a change: 4 if it does, 2 if it does not. After this step the skip check
                // below sees a settled value.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.i(content)) 4 else 2
                }
                // The mask 0x13 needs bit 0 clear and bits 1 and 4 set. Changed 16 with an
                // unchanged content becomes 18, so drawing can skip. Changed 20 gives 16 and fails
                // the check, so the field is drawn.
                if ((changed and 0x13) == 18 && composer.G()) {
                    composer.V()
                } else {
                    val defaults = t2_2.a
                    val transformation = V0.J_2.d
                    // remembered interaction source, created on first composition
                    composer.c0(1141589216)
                    // The value is cast to F.m_2 whether it is freshly built or stored. The
                    // composer.c0 and composer.s(false) calls bracket this read in that order and
                    // must stay paired.
                    val remembered = composer.Q()
                    val interactionSource = (if (remembered === V.n_2.a) A0.b_2.w(composer) else remembered) as F.m_2
                    composer.s(false)
                    val fieldColor = o0.t_2.f
                    // The same o0.t_2.f color fills all five color slots, so the field looks the
                    // same in every state those slots cover.
                    val colors = t2_2.d(
                        fieldColor,
                        fieldColor,
                        fieldColor,
                        fieldColor,
                        fieldColor,
                        composer,
                        2096667,
                    )
                    // A 24f inset is applied equally on all four sides through G.T.
                    val inset = 24f
                    val padding = G.T(inset, inset, inset, inset)
                    // The first flag word copies bits 1–2 of changed into bits 4–6. For example,
                    // changed 4 gives (4 shl 3) and 0x70 = 32, which is ORed with 0x6036d80.
                    defaults.c(
                        label,
                        content,
                        false,
                        transformation,
                        interactionSource,
                        false,
                        null,
                        ProfileComposables.placeholder,
                        null,
                        null,
                        colors,
                        padding,
                        composer,
                        ((changed shl 3) and 0x70) or 0x6036d80,
                        3456,
                        1728,
                    )
                }
            }
        }
        // Every kind returns Unit. The result of g carries no value.
        return Unit
    }
}
