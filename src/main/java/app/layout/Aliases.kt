/*
 * Lets other code use its own names for Compose foundation layout types and calls while compiling
 * against plain Compose. Type aliases stand in for the types, and thin wrappers forward to the
 * real value or call unchanged.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

// Invented names of the decompiled code for Compose foundation layout.

typealias ColumnLayout = MeasurePolicy

/** Arrangement's constants under the decompiled code's invented names. */
object Arrangement {
    /**
     * Start places children from the layout's start edge, so in a right-to-left layout they begin
     * at the right.
     */
    val start: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Start
}

/** The row's measure policy under the decompiled code's invented name. */
object ColumnKt {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        alignment: androidx.compose.ui.Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = G.X_2.a(arrangement, alignment, composer, changed)
}

/** The content scope of a button. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

/** A padding of the content (the scaffold's inner padding) under the decompiled code's invented name. */
typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues

/** PaddingValues(start, top, end, bottom) in dp, under the decompiled code's invented name. */
fun FixedPadding(start: Float, top: Float, end: Float, bottom: Float): ContentPadding =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Builds Dp from a raw float without Compose's .dp extension. For example, FixedPadding(0f, 8f,
 * 0f, 16f) gives 8 dp at the top, 16 dp at the bottom and no side padding.
 */
private val Float.dp get() = androidx.compose.ui.unit.Dp(this)
