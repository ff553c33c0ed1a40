package animation

// Invented names of the decompiled code for Compose animation types.
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
