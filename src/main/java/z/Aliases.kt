package z

// Invented names of the decompiled code for Compose animation types.
typealias B_2 = androidx.compose.animation.EnterTransition
typealias C_2 = androidx.compose.animation.ExitTransition
