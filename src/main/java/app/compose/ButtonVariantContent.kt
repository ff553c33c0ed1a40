/*
 * Stores a text style, label content and two icon lambdas, and on invoke picks one of three
 * branches by variant: 0, 1, or any other value. Each branch wraps the content and icons in a
 * ButtonLabelContent tagged with a variant number. It passes that through d0.b_2.c with its own
 * constant and hands the result, with textStyle, to N2_2.a. The branches differ only in that
 * constant and that tag.
 */
package app.compose

import V.*

import S.N2_2
import scopes.ScopedContent

class ButtonVariantContent(
    val textStyle: P0.J_2,
    content: d0.a_2,
    val leadingIcon: Function2<Any?, Any?, Any?>,
    val trailingIcon: Function2<Any?, Any?, Any?>,
    val variant: Int,
) : ScopedContent {
    /**
     * The constructor parameter keeps its d0.a_2 type only through this cast, and each branch
     * casts it back to d0.a_2 when it builds the label.
     */
    @Suppress("UNCHECKED_CAST")
    val content: Function2<Any?, Any?, Any?> = content as Function2<Any?, Any?, Any?>

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (variant) {
            // Button
            0 -> {
                val composerImpl = composer as V.r_2
                val changedFlags = (changed as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. Only when bit 4 alone remains and
                // composerImpl.G() returns true is V() called instead of emitting the label. For
                // example, flags 16 and 18 qualify, but 17 does not.
                if ((changedFlags and 0x11) == 16 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    val label = d0.b_2.c(
                        1000696712,
                        ButtonLabelContent(content as d0.a_2, leadingIcon, trailingIcon, 0),
                        composerImpl,
                    )
                    N2_2.a(textStyle, label, composerImpl, 48)
                }
                return Unit
            }
            // OutlinedButton
            1 -> {
                val composerImpl = composer as V.r_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    val label = d0.b_2.c(
                        -635157494,
                        ButtonLabelContent(content as d0.a_2, leadingIcon, trailingIcon, 1),
                        composerImpl,
                    )
                    N2_2.a(textStyle, label, composerImpl, 48)
                }
                return Unit
            }
            // NoRippleButton
            else -> {
                val composerImpl = composer as V.r_2
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x11) == 16 && composerImpl.G()) {
                    composerImpl.V()
                } else {
                    val label = d0.b_2.c(
                        1663752279,
                        ButtonLabelContent(content as d0.a_2, leadingIcon, trailingIcon, 2),
                        composerImpl,
                    )
                    N2_2.a(textStyle, label, composerImpl, 48)
                }
                return Unit
            }
        }
    }
}
