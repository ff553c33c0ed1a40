/*
 * Lays out the breathing screen in a ConstraintLayout with four placed parts. At the top are a
 * close button and instructions text. The player status is pinned to the bottom, the breath
 * animation is linked below that status, and the timer text sits 80dp above the bottom. Placement
 * blocks come from ConstraintAlignLambda. Tapping the animation area calls onPlayerClick, and the
 * close button calls onCloseClick.
 */
package app.ui.animation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.torvitor.android.R

@Composable
fun BreathScreenContent(
  isForegroundPlayerRunning: Boolean,
  playerTime: String,
  isPlayerRunning: Boolean,
  onCloseClick: () -> Unit,
  onPlayerClick: () -> Unit
) {
  ConstraintLayout(
    modifier = Modifier.fillMaxWidth()
  ) {
    // Each reference from createRefs is attached to exactly one child below through constrainAs.
    val (helperText, playerStatus, breathHoldAnimation, playerTimeText) = createRefs()

    Column(
      modifier = Modifier.constrainAs(helperText, ConstraintAlignLambda.startConstraints)
    ) {
      // Inside the Column, align(Alignment.End) pushes the close button to the end edge while the
      // text below stays centered.
      IconButton(
        onClick = onCloseClick,
        modifier = Modifier
          .padding(end = 16.dp)
          .align(Alignment.End)
      ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
      }

      Text(
        text = stringResource(R.string.breathing_instructions),
        modifier = Modifier
          .padding(top = 40.dp)
          .fillMaxWidth()
          .align(Alignment.CenterHorizontally),
        color = MaterialTheme.colorScheme.primary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
      )
    }

    // centerConstraints centers the status horizontally and anchors its bottom to the parent's
    // bottom.
    BreathPlayerStatus(
      isPlayerRunning,
      Modifier
        .fillMaxWidth()
        .constrainAs(playerStatus, ConstraintAlignLambda.centerConstraints)
    )

    // This child's vertical position depends on playerStatus, so moving the status also moves the
    // animation.
    BreathCycleAnimation(
      isForegroundPlayerRunning,
      isPlayerRunning,
      Modifier
        .constrainAs(breathHoldAnimation) {
          top.linkTo(playerStatus.bottom)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
        .pointerInput(Unit) {
          detectTapGestures(onTap = { onPlayerClick() })
        }
    )

    // endConstraints centers the timer and places it 80dp above the parent's bottom.
    Text(
      text = playerTime,
      modifier = Modifier.constrainAs(playerTimeText, ConstraintAlignLambda.endConstraints),
      color = MaterialTheme.colorScheme.primary,
      style = MaterialTheme.typography.timer
    )
  }
}
