/*
 * Aliases Compose's layout types and adds short extension members for placeable size, dp and
 * text-unit rounding, and placing, for use in custom measure code.
 */
package E0

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Invented names of the decompiled code for Compose UI layout types (mapped as V/Aliases.kt
// describes), with their members' shrunk names; a file gets the members with `import E0.*`.
typealias L_2 = MeasurePolicy
typealias N_2 = MeasureScope
/**
 * f calls place rather than placeRelative, so x and y are not mirrored in right-to-left layouts.
 */
typealias U_2 = Placeable.PlacementScope
typealias V_2 = Placeable

/** Placeable.width */
val Placeable.d: Int get() = width

/** Placeable.height */
val Placeable.e: Int get() = height

/** roundToPx(dp) */
fun MeasureScope.P(dp: Dp): Int = dp.roundToPx()

/** roundToPx(textUnit) */
fun MeasureScope.I(textUnit: TextUnit): Int = textUnit.roundToPx()

/** place(placeable, x, y) */
fun Placeable.PlacementScope.f(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)
