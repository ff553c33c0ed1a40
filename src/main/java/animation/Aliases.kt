package animation

// Invented names of the decompiled code for Compose animation types.
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** Enter transitions under the invented names of app/ui/CategoryComposables.kt. */
object Transitions {
    /** fadeIn(animationSpec); defaults bit 1 leaves the initial alpha at 0 */
    fun fadeIn(spec: androidx.compose.animation.core.FiniteAnimationSpec<Float>, defaults: Int): androidx.compose.animation.EnterTransition =
        androidx.compose.animation.fadeIn(spec)

    /** slideIn(animationSpec, initialOffset) */
    fun slideIn(
        spec: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>,
        initialOffset: (androidx.compose.ui.unit.IntSize) -> androidx.compose.ui.unit.IntOffset,
    ): androidx.compose.animation.EnterTransition = androidx.compose.animation.slideIn(spec, initialOffset)

    /** AnimatedVisibility's default exit: fade and shrink out */
    fun defaultExit(): androidx.compose.animation.ExitTransition =
        androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkOut()
}
