package transitions

// Invented name of the decompiled code for the scope a navigation route's content draws in.
typealias TransitionScope = androidx.compose.animation.AnimatedContentScope
