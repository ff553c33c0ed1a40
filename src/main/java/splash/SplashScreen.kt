package splash

import androidx.compose.runtime.Composer
import app.main.ScreenContentCalls
import breathing.BreathPhase

/**
 * The composable that app.main.ScreenContentAction kind 1 restarts: the only composable of the
 * tree taking a breath step alone is the step's label, app.ui.animation.BreathPhaseLabels.
 */
fun SplashScreen(step: BreathPhase, composer: Composer, changed: Int) = ScreenContentCalls.breathPhaseLabels(step, composer, changed)
