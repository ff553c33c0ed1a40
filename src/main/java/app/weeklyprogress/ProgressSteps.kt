/*
 * Two frame callbacks for the badge animation. Each takes the animated value, ignores the
 * velocity, and writes the offsets, scale, rotation and, in the second step, alpha into X_2
 * holders. The first step's value runs from 0 to 1, and the second's from 1 down to 0.
 */
package app.weeklyprogress

import V.X_2

/**
 * The first half of the "day rated" animation: at value 0 the badge sits small and turned below
 * its place; at 1 it stands full size in place.
 */
class ProgressAppearStep(
    private val offsetX: X_2,
    private val offsetY: X_2,
    private val scale: X_2,
    private val rotation: X_2,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        offsetX.value = 0f
        // At a value of 0.5 the badge sits 50 below its place, at half size and turned by -15.
        offsetY.value = (1f - value) * 100f
        scale.value = value
        rotation.value = (1f - value) * -30f
    }
}

/**
 * The second half: from value 1 down to 0 the badge fades out while it shrinks and flies up towards
 * the week's row.
 */
class ProgressDisappearStep(
    private val alpha: X_2,
    private val offsetX: X_2,
    private val offsetY: X_2,
    private val scale: X_2,
    private val rotation: X_2,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        alpha.value = value
        offsetX.value = 0f
        // At a value of 0.5 the badge is 100 above its place at three-quarter size and half faded;
        // at 0 it ends 200 up, at half size and invisible.
        offsetY.value = (value - 1f) * 200f
        scale.value = 0.5f + value / 2f
        rotation.value = 0f
    }
}
