/*
 * A composable function object that draws a button label. After checking the change mask for a
 * skip, it picks the label composable by kind and hands it the text and the leading and trailing
 * slots.
 */
package app.compose

import androidx.compose.runtime.Composer

/**
 * A button's label as ButtonVariantContent gives it: [text] between [leading] and [trailing], drawn
 * by the label composable of the button's kind (0 the filled button's, else the outlined and the
 * plain button's).
 */
class ButtonLabelContent(
    val text: d0.a_2,
    val leading: Function2<Any?, Any?, Any?>,
    val trailing: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Both arguments arrive untyped and are cast; low bits equal to 2 with a skipping composer
        // keep the previous label.
        if (((changed as Number).toInt() and 3) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else if (kind == 0) {
            w7.ButtonComposables.ButtonLabel(text, leading, trailing, c, 0)
        } else {
            // Every kind other than 0 takes this path.
            z7.ComposableFunctionsC.ButtonLabel(text, leading, trailing, c, 0)
        }
        return Unit
    }
}
