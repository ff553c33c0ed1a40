/*
 * Provides the breathing screen's theme extensions (the timer text style and the glow colours), a
 * coloured-shadow modifier and the composables of the player. BreathCycleAnimation owns two
 * remembered states, the current step and a progress value. One effect, keyed on both running
 * flags, runs the breathing cycle over those states. A second effect, keyed on isPlayerRunning,
 * resets them. From those states it draws either the fading frame (BreathHoldContent) or the
 * tap-to-start circle. BreathPhaseLabels turns a step into its label, and BreathPlayerStatus shows
 * a hint only while a session runs.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvitor.android.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

// The pieces BreathScreenContent and BreathHoldContent call, written from those calls.

/** The session's clock under the circle: the theme's large display, lighter. */
val Typography.timer: TextStyle get() = displayMedium.copy(fontWeight = FontWeight.Light, fontSize = 48.sp)

/** The glow around the breathing frame: the scheme's primary, faint. */
val ColorScheme.shadowColor: Color get() = primary.copy(alpha = 0.35f)

/** The frame's highlight: the scheme's surface tint, faint. */
val ColorScheme.highlightColor: Color get() = surfaceTint.copy(alpha = 0.2f)

/** A coloured shadow of the given elevation around the shape (Compose's shadow with ambient and spot colours). */
fun Modifier.coloredShadow(elevation: Dp, shape: Shape, color: Color, highlight: Color): Modifier =
    shadow(elevation, shape, clip = false, ambientColor = highlight, spotColor = color)

/** Over the breathing screen's circle: what to do while a session runs. */
@Composable
fun BreathPlayerStatus(isPlayerRunning: Boolean, modifier: Modifier) {
    // The box keeps its top padding even when idle; only the text inside comes and goes.
    Box(modifier.padding(top = 24.dp), contentAlignment = Alignment.Center) {
        if (isPlayerRunning) {
            Text(stringResource(R.string.misc_breath_running), color = MaterialTheme.colorScheme.primary, textAlign = TextAlign.Center)
        }
    }
}

/**
 * The breathing circle: idle, a circle that says to tap it; while the session runs, the frame whose
 * icon fades in and out through the 4-7-8 steps (breathCycleAnimation), looping while the player
 * runs in the foreground; when it stops, ResetStateEffect resets them.
 */
@Composable
fun BreathCycleAnimation(isForegroundPlayerRunning: Boolean, isPlayerRunning: Boolean, modifier: Modifier) {
    // Both states survive recomposition, so restarting the effects keeps the current step and
    // progress. Reading progress.value below makes the frame recompose whenever the cycle changes
    // it.
    val step = remember { mutableStateOf(BreathStep.Inhale) }
    // Progress 0 gives the frame the lowest alpha, 0.3, through the mapping below.
    val progress = remember { mutableStateOf(0f) }
    // Keyed on both flags: when either flag changes, Compose cancels the running cycle and
    // launches a new one that captures the new values.
    LaunchedEffect(isForegroundPlayerRunning, isPlayerRunning) {
        // The running flag is wrapped in a new state on every launch. The cycle therefore sees
        // this launch's value, and a later change reaches it only through the restart above.
        val cycle: suspend () -> Unit = { step.breathCycleAnimation(isForegroundPlayerRunning, mutableStateOf(isPlayerRunning), progress) }
        // A loop that never ends is an infinite animation: under a policy (a test's clock) it runs by the policy's rule.
        val policy = coroutineContext[InfiniteAnimationPolicy]
        // With no policy in the coroutine context, the cycle runs directly in this effect's
        // coroutine for as long as the effect lives.
        if (policy != null) policy.onInfiniteOperation(cycle) else cycle()
    }
    // When the session stops, the first commit's reset: the icon back to full strength, no step named.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(isPlayerRunning, block = ResetStateEffect(isPlayerRunning, runtime.MutableFloatHolder(progress), runtime.MutableFloatHolder(step), null)
        as suspend CoroutineScope.() -> Unit)
    // The frame and the start circle share this 200dp box, inset by 40dp, so both appear centred
    // in the same place.
    Box(modifier.padding(40.dp).size(200.dp), contentAlignment = Alignment.Center) {
        // The fade-out keeps the frame drawn for a moment after the session stops, so during the
        // exit both the frame and the start circle are visible.
        AnimatedVisibility(visible = isPlayerRunning, enter = fadeIn(), exit = fadeOut()) {
            // The second argument maps progress to alpha as 0.3 + 0.7 × progress: 0 gives 0.3, 0.5
            // gives 0.65 and 1 gives 1.0. The cast hands the non-null step state over as the
            // nullable type BreathHoldContent takes.
            @Suppress("UNCHECKED_CAST")
            BreathHoldContent(isPlayerRunning, 0.3f + 0.7f * progress.value, step as MutableState<BreathStep?>)
        }
        // The start circle shows only while idle. It sets no click of its own, so any tap must
        // come through the caller's modifier.
        if (!isPlayerRunning) {
            Box(Modifier.size(200.dp).background(MaterialTheme.colorScheme.primary, CircleShape), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.misc_breath_start), color = MaterialTheme.colorScheme.onPrimary, textAlign = TextAlign.Center)
            }
        }
    }
}

/** The mark on the frame while the breath is held. */
@Composable
fun HoldInhaleIndicator() {
    // The dot is a fixed 16dp circle with no state of its own; the caller decides when it shows.
    Box(Modifier.size(16.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
}

/** The current step's name under the icon. */
@Composable
fun BreathPhaseLabels(step: BreathStep) {
    // The when covers every BreathStep with no else branch, so adding a step will not compile
    // until the step gets a label here.
    val label = when (step) {
        BreathStep.Inhale -> R.string.misc_breath_inhale
        BreathStep.HoldInhale -> R.string.misc_breath_hold
        BreathStep.Exhale -> R.string.misc_breath_exhale
    }
    // The 120dp top padding pushes the label down from the top of wherever the caller places it.
    Column(Modifier.padding(top = 120.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(label), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
    }
}
