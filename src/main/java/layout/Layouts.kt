/*
 * Small entry points for Compose foundation layouts. They give a top arrangement, Column and Box
 * measure policies that forward to G.v_2.a and G.o_2.e, and a Spacer emitted through uishims'
 * compose extension on the given composer. None of the objects keeps state of its own.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import uishims.compose

// Invented names of the decompiled code for Compose foundation's layouts.

object Arrangements {
    /**
     * Arrangement.Top packs a column's children from the top, with no gaps between them.
     */
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
}

/** A Column's measure policy (columnMeasurePolicy). */
object ColumnLayout {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        G.v_2.a(arrangement, alignment, composer, changed)
}

/** A Box's measure policy (maybeCachedBoxMeasurePolicy). */
object BoxLayout {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = G.o_2.e(alignment, propagateMinConstraints)
}

/** Spacer(modifier), composed in the composer given. */
object Spacing {
    fun spacer(composer: Composer, modifier: Modifier) = composer.compose { Spacer(modifier) }
}
