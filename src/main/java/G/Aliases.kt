/*
 * Aliases RowScope and PaddingValues and offers T, a four-sided PaddingValues builder that takes
 * plain floats in start, top, end, bottom order.
 */
package G

// Invented names of the decompiled code for Compose foundation layout types (mapped as V/Aliases.kt describes).
typealias a0_2 = androidx.compose.foundation.layout.RowScope
typealias S_2 = androidx.compose.foundation.layout.PaddingValues

/** PaddingValues(start, top, end, bottom), in dp, `G.T(...)` */
fun T(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    uishims.paddingValues(start, top, end, bottom)

/** Foundation's RowScope under the name auth.TextButtonContent imports. */
typealias RowScope = androidx.compose.foundation.layout.RowScope
