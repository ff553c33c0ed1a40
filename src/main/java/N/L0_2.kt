/*
 * Measures a chip's two children by layout id, text and icon, with their minimums dropped, works
 * out the chip's size from them and lets PairedLayoutPlacer place them.
 */
package N

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import app.compose.PairedLayoutPlacer

/**
 * How a chip (app.compose.ChipComponents.ChipLabelAndIcon) lays out its label ("text") and icon
 * ("icon"): PairedLayoutPlacer puts the icon above the label, both centred, the label's baselines
 * deciding the gaps; the chip is as wide as the wider, at least its minimum size. The tree builds
 * kind 1 only.
 */
class L0_2(
    val label: d0.a_2?,
    val kind: Int,
    val icon: kotlin.jvm.functions.Function2<Composer, Int, Unit>?,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val text = measurables.firstOrNull { it.layoutId == "text" }?.measure(loose)
        val image = measurables.firstOrNull { it.layoutId == "icon" }?.measure(loose)
        // A missing child counts as 0; with text 80 wide, an icon 24 wide and minWidth 96, the
        // width is 96.
        val width = maxOf(text?.width ?: 0, image?.width ?: 0, constraints.minWidth)
        // Heights add up because the children are stacked: text 20 and icon 24 give 44 unless
        // minHeight is larger.
        val height = maxOf(constraints.minHeight, (text?.height ?: 0) + (image?.height ?: 0))
        // A baseline the text does not report becomes null, and so does every baseline when there
        // is no text child.
        val first = text?.get(FirstBaseline)?.takeIf { it != androidx.compose.ui.layout.AlignmentLine.Unspecified }
        val last = text?.get(LastBaseline)?.takeIf { it != androidx.compose.ui.layout.AlignmentLine.Unspecified }
        val placer = PairedLayoutPlacer(text, image, this, width, height, first, last)
        return layout(width, height) { placer.invoke(this) }
    }
}
