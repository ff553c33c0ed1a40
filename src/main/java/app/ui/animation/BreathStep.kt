/*
 * Each breathing phase takes its length, in milliseconds, from the shared AnimationDurations
 * values, along with the circle's scale at its start and end.
 */
package app.ui.animation

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * One phase of the 4-7-8 breathing cycle, run in declaration order: the circle's scale goes from
 * [initialValue] to [targetValue] over [duration].
 */
enum class BreathStep(val duration: Duration, val initialValue: Float, val targetValue: Float) {
    Inhale(kotlin.time.a_2.d(AnimationDurations.mediumDelay).milliseconds, 0f, 1f),
    /**
     * The hold starts and ends at scale 1, so only time passes.
     */
    HoldInhale(kotlin.time.a_2.d(AnimationDurations.longDelay).milliseconds, 1f, 1f),
    Exhale(kotlin.time.a_2.d(AnimationDurations.extraLongDelay).milliseconds, 1f, 0f),
}
