/*
 * Gives short alias names to Compose animation's visibility scope and to its enter and exit
 * transition types.
 */
package z

// Invented names of the decompiled code for Compose animation types (mapped as V/Aliases.kt describes).
typealias p_2 = androidx.compose.animation.AnimatedVisibilityScope
typealias B_2 = androidx.compose.animation.EnterTransition
typealias C_2 = androidx.compose.animation.ExitTransition
