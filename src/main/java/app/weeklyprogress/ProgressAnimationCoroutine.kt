/*
 * Drives the X_2 values through ProgressAppearStep and ProgressDisappearStep only when
 * showAnimation is set. The first pass lasts 300 ms, and the second lasts 300 ms after a 200 ms
 * delay.
 */
package app.weeklyprogress

import V.Q0_2
import V.X_2
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel

suspend fun ProgressAnimationCoroutine(
  model: WeeklyProgressViewModel,
  uiState: androidx.compose.runtime.State<WeeklyProgressState>,
  offsetX: X_2,
  offsetY: X_2,
  scale: X_2,
  rotation: X_2,
  alpha: X_2
) {
  if (!uiState.value.showAnimation) return

  // Animate in, then animate out after a short delay
  animate(
    0f,
    1f,
    animationSpec = tween(300),
    block = ProgressAppearStep(offsetX, offsetY, scale, rotation)
  )

  animate(
    1f,
    0f,
    animationSpec = tween(300, 200),
    block = ProgressDisappearStep(alpha, offsetX, offsetY, scale, rotation)
  )

  // Runs only after both passes finish, so cancelling mid-animation leaves showAnimation true.
  model.updateState(showAnimation = false)
}
