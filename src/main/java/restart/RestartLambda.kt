/*
 * A restart lambda that redraws a chip's label and icon with the arguments it was built with.
 */
package restart

import androidx.compose.runtime.Composer

/** Recomposes ChipComponents.ChipLabelAndIcon with what it was called with (kind 26, the only one the tree builds). */
class RestartLambda(
    val label: d0.a_2?,
    val icon: kotlin.jvm.functions.Function2<Composer, Int, Unit>?,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with the lowest bit set, go through V.e_2.b0 before the call.
        app.compose.ChipComponents.ChipLabelAndIcon(label, icon, composer, V.e_2.b0(this.changed or 1))
    }
}
