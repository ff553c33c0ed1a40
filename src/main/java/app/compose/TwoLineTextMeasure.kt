/*
 * Measures and places a single-line text that is shifted horizontally by offsetState. The text is
 * first subcomposed with unbounded width to test whether it fits. If it fits, the secondary text
 * measured to the real constraints replaces it, and textLayoutInfoState is cleared. Otherwise the
 * text width plus the gap and the available width are published through textLayoutInfoState, a
 * second copy is added after the gap when it would be visible, and an edge gradient is laid over
 * the row.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.compose.TextLayoutInfo
import app.compose.EdgesGradientStyle

class TwoLineTextMeasure(
    private val textLayoutInfoState: MutableState<TextLayoutInfo?>,
    private val createText: @Composable (annotatedStringIndex: Int) -> Unit,
    private val offsetState: MutableState<Int>,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        subcomposeMeasureScope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // The main text is measured without a width limit to find out whether it fits.
        val mainTextConstraints = constraints.copy(maxWidth = Constraints.Infinity)

        var mainTextPlaceable: Placeable =
            subcomposeMeasureScope.subcompose(TextSlot.MainText) {
                createText(0)
            }.first().measure(mainTextConstraints)
        var edgesGradientPlaceable: Placeable? = null
        var twoLineTextView: Pair<Placeable, Int>? = null

        // In the fit case the main placeable is replaced, so the layout height and the placed
        // content come from the secondary slot.
        if (mainTextPlaceable.width <= constraints.maxWidth) {
            mainTextPlaceable =
                subcomposeMeasureScope.subcompose(TextSlot.SecondaryText) { createText(1) }
                    .first().measure(constraints)
            textLayoutInfoState.value = null
        } else {
            // Gap between the end of the text and its repeated copy.
            val twoLineViewGap = constraints.maxWidth * 2 / 3
            textLayoutInfoState.value =
                TextLayoutInfo(
                    mainTextPlaceable.width + twoLineViewGap,
                    constraints.maxWidth,
                )
            val twoLineTextViewOffset =
                offsetState.value + mainTextPlaceable.width + twoLineViewGap
            // The copy is composed only when it starts before the right edge. With an offset of
            // -450, a text width of 500 and a gap of 200, the copy sits at 250, which is inside a
            // width of 300. With an offset of 0 it would sit at 700 and be skipped.
            if ((constraints.maxWidth - twoLineTextViewOffset) > 0) {
                val twoLineTextViewPlaceable =
                    subcomposeMeasureScope.subcompose(TextSlot.SecondaryText) { createText(1) }
                        .first().measure(mainTextConstraints)
                twoLineTextView = Pair(twoLineTextViewPlaceable, twoLineTextViewOffset)
            }

            // The gradient's height is capped at the main text's height, so it covers only the
            // text row.
            edgesGradientPlaceable =
                subcomposeMeasureScope.subcompose(TextSlot.EdgesGradient) {
                    EdgesGradientStyle()
                }.first().measure(constraints.copy(maxHeight = mainTextPlaceable.height))
        }
        // The width always equals maxWidth, whatever the text width is.
        return subcomposeMeasureScope.layout(
            width = constraints.maxWidth,
            height = mainTextPlaceable.height,
        ) {
            mainTextPlaceable.place(offsetState.value, 0)
            twoLineTextView?.let { (placeable, x) -> placeable.place(x, 0) }
            // Placement order sets drawing order, so the gradient, placed last, draws over both
            // texts.
            edgesGradientPlaceable?.place(0, 0)
        }
    }
}
