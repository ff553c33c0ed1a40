/*
 * Gives short aliases for Compose graphics types, plus helpers that move a Color to and from its
 * packed Long form. The Long and ULong conversions keep all 64 bits. Packing a Color with a and
 * rebuilding it with t_2 or d therefore gives back an equal Color.
 */
package o0

import androidx.compose.ui.graphics.Color

// Invented names of the decompiled code for Compose graphics types (mapped as V/Aliases.kt describes);
// a file gets the members below with `import o0.*`.
typealias t_2 = Color

/** Color.box: a Color from its packed value, `o0.t_2(packed)` */
fun t_2(packed: Long): Color = Color(packed.toULong())

/** Color.box, `o0.t_2.d(packed)` */
fun Color.Companion.d(packed: Long): Color = Color(packed.toULong())

/** The packed value of a Color (its unboxed form), `color.a` */
val Color.a: Long get() = value.toLong()

/** Color.Transparent's packed value, `o0.t_2.f` */
val Color.Companion.f: Long get() = Transparent.value.toLong()

/** Brush, `o0.o_2` */
typealias o_2 = androidx.compose.ui.graphics.Brush

/** A brush as the progress bar takes it, `o0.D_2` */
typealias D_2 = androidx.compose.ui.graphics.Brush

/** Shape, `o0.P_2` */
typealias P_2 = androidx.compose.ui.graphics.Shape

/** GraphicsLayerScope, `o0.M_2` */
typealias M_2 = androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.compositingStrategy by its value (0 auto, 1 offscreen, 2 modulate alpha), `scope.g(1)` */
fun androidx.compose.ui.graphics.GraphicsLayerScope.g(strategy: Int) {
    // g(1) gives Offscreen and g(2) gives ModulateAlpha. Any other int, 0 or not, falls to Auto,
    // so an out-of-range value never throws.
    compositingStrategy = when (strategy) {
        1 -> androidx.compose.ui.graphics.CompositingStrategy.Offscreen
        2 -> androidx.compose.ui.graphics.CompositingStrategy.ModulateAlpha
        else -> androidx.compose.ui.graphics.CompositingStrategy.Auto
    }
}
