/*
 * Kotlin objects that expose default arrangements and the Box, Column and Row measure policies.
 * Each forwards to a Java wrapper in this package, so the layout calls resolve to foundation's own
 * policies.
 */
package G

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// Compose foundation's layouts under the invented names of app.category.DareCardContent.

/** Arrangement's values */
object Arrangement {
    val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    val start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
}

/** A Box's measure policy */
object BoxLayout {
    /**
     * o_2.e uses foundation's maybeCachedBoxMeasurePolicy, which can hand back a shared policy
     * rather than a new one. Unlike the Column and Row policies, it needs no composer.
     */
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = o_2.e(alignment, propagateMinConstraints)
}

/** A Column's measure policy */
object ColumnKt {
    /**
     * The composer lets the policy be remembered across recompositions.
     */
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        v_2.a(arrangement, alignment, composer, changed)
}

/** A Row's measure policy */
object RowKt {
    fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        X_2.a(arrangement, alignment, composer, changed)
}
