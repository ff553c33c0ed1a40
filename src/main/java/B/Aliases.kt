/*
 * Aliases ScrollState and BorderStroke and adds two extension members: a returns the same state
 * and f reads its value, so state.a.f() gives the scroll offset in pixels.
 */
package B

import androidx.compose.foundation.ScrollState

// Invented names of the decompiled code for Compose foundation types (mapped as V/Aliases.kt
// describes); a file gets the members below with `import B.*`.

typealias E0_2 = ScrollState

/** The state's position holder, `state.a` (its value is read with `f()`). */
val ScrollState.a: ScrollState get() = this

/** The scroll position in pixels, `state.a.f()` */
fun ScrollState.f(): Int = value

typealias x_2 = androidx.compose.foundation.BorderStroke
