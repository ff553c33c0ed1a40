/*
 * Adapts a chip's label content to an untyped two-argument function. Invoking it runs a composable
 * that sets the text size to the chip label size and draws the content inside that style.
 */
package app.compose

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import uishims.invokeComposable

/** A chip's label (ChipComponents.Chip): [content] in the chip's label size; the tree builds kind 0 only. */
class ChipLabelLambda(val content: kotlin.jvm.functions.Function2<Composer, Int, Unit>, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Copies the ambient style and changes only fontSize, so colour, weight and the rest still
     * come from the surroundings.
     */
    private val label: @Composable () -> Unit = {
        ProvideTextStyle(LocalTextStyle.current.copy(fontSize = ChipComponents.labelFontSize)) { content.invoke(currentComposer, 0) }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The changed value is unboxed from Number; any other type throws ClassCastException.
        invokeComposable(label, composer as Composer, (changed as Number).toInt())
        return Unit
    }
}
