/*
 * Runs linear animations one after another; each animate call suspends until its step ends.
 */
package app.effects

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

/** One step of an effect: a value going from [from] to [to] in [durationMillis]. */
data class Pulse(val from: Float, val to: Float, val durationMillis: Int)

/** Runs the steps one after the other, handing each frame's value to [onValue]. */
suspend fun List<Pulse>.animateEffects(onValue: (Float) -> Unit) {
    /**
     * An empty list returns at once; cancelling the caller stops the current step and skips the
     * rest.
     */
    for (pulse in this) {
        animate(pulse.from, pulse.to, animationSpec = tween(pulse.durationMillis, easing = LinearEasing)) { value, _ -> onValue(value) }
    }
}
