/*
 * Supplies the decoration lambda for a text field. It receives the inner field content, the
 * composer and the flags, then hands them to the defaults decoration call together with a
 * remembered interaction object, transparent colors and a tagged label.
 */
package app.compose

import V.*
import o0.*

/** Decoration box of an outlined text field with transparent colors; shows an error state for validation errors. */
class TextFieldDecorator(
    val label: String,
    val colors: V0.K_2,
    val interactionSource: qe.TextFieldValue,
    val placeholder: Function2<*, *, *>,
    val tag: String
) : mc.l {
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val function = p1 as Function2<*, *, *>
        val composer = p2 as V.r_2
        var changed = (p3 as Number).toInt()
        // When bits 1 and 2 are both clear, one of them is filled in from composer.i(function): 4
        // if it returns true, 2 if it does not.
        if (changed and 6 == 0) {
            changed = changed or (if (composer.i(function)) 4 else 2)
        }
        if (changed and 0x13 == 18 && composer.G()) {
            composer.V()
        } else {
            val defaults = S.t2_2.a
            composer.c0(-2120644857)
            val remembered = composer.Q()
            val interaction = (if (remembered === V.n_2.a) A0.b_2.w(composer) else remembered) as F.m_2
            composer.s(false)
            val isError = interactionSource is s5.ValidationError
            val labelContent = d0.b_2.c(-662941743, app.profile.TextComposables(tag, 4), composer)
            val transparent = o0.t_2.f
            val textFieldColors = S.t2_2.d(transparent, transparent, transparent, transparent, transparent, composer, 2096667)
            val noPadding = 0f
            val contentPadding = G.T(24f, noPadding, noPadding, noPadding)
            // changed shl 3 and 0x70 moves those bits up, so 4 becomes 32, before they are
            // combined with the constant flags.
            defaults.c(
                label, function, true, colors, interaction, isError, null, labelContent,
                null, placeholder, textFieldColors, contentPadding, composer, changed shl 3 and 0x70 or 0x6030d80, 3456, 640
            )
        }
        return Unit
    }
}
