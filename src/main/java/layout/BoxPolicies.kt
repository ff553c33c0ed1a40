/*
 * Gives a Box measure policy for an alignment and the propagate-min-constraints flag by passing
 * both straight to G.o_2.e.
 */
package layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Box's measure policy under the invented name of app/ui/CategoryComposables.kt. */
object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        G.o_2.e(alignment, propagateMinConstraints)
}
