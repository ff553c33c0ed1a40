package app.ui.animation

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Runs through all breath steps, animating [progress] from each step's initial to target value
 * over the step's duration. Repeats for as long as [isLooping] is set.
 */
suspend fun MutableState<BreathStep>.breathCycleAnimation(
  isLooping: Boolean,
  isPlaying: MutableState<Boolean>,
  progress: MutableState<Float>
) {
  // isPlaying is read only once. Turning it off later does not stop a running loop.
  if (!isPlaying.value) return

  // isLooping never changes inside, so this runs until the coroutine is cancelled. When false,
  // the steps run once.
  do {
    for (step in BreathStep.values()) {
      value = step
      // The duration is truncated to whole milliseconds, so a 4.5 s step gives 4500.
      val duration = step.duration.inWholeMilliseconds.toInt()
      animate(
        initialValue = step.initialValue,
        targetValue = step.targetValue,
        animationSpec = tween(durationMillis = duration)
      ) { animatedValue, _ -> progress.value = animatedValue }
    }
  } while (isLooping)
}
