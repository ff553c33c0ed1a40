/*
 * Draws the breath-hold visual as a centered stack: a staircase frame image with a colored
 * circular shadow, then the breath icon faded by alpha. When visibleState is true, phase labels
 * for the step held in scale appear over them. During the HoldInhale step, a hold indicator is
 * added as well. Reading scale.value here ties recomposition to changes of that state.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R

@Composable
fun AnimatedVisibilityScope.BreathHoldContent(
  visibleState: Boolean,
  alpha: Float,
  scale: MutableState<BreathStep?>
) {
  // Box centers and stacks its children in declaration order, so the icon and labels are drawn
  // over the frame image.
  Box(
    contentAlignment = Alignment.Center
  ) {
    Image(
      painter = painterResource(R.drawable.frame_staircase),
      contentDescription = null,
      modifier = Modifier.coloredShadow(
        25.dp,
        CircleShape,
        MaterialTheme.colorScheme.shadowColor,
        MaterialTheme.colorScheme.highlightColor
      ),
      alignment = Alignment.TopCenter
    )

    // Both conditions must hold, so a hidden screen shows no indicator even during HoldInhale.
    if (scale.value == BreathStep.HoldInhale && visibleState) {
      HoldInhaleIndicator()
    }

    Icon(
      painter = painterResource(R.drawable.breath),
      contentDescription = null,
      modifier = Modifier.alpha(alpha),
      tint = MaterialTheme.colorScheme.primary,
    )

    if (visibleState) {
      // The value is copied to a local because a State property cannot be smart-cast, and null
      // means no step yet, so no labels are drawn.
      val currentValue = scale.value
      if (currentValue != null) BreathPhaseLabels(currentValue)
    }
  }
}
