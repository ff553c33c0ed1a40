package breathing

/** A step of the breathing cycle (inhale, hold, exhale) under the name app.main.ScreenContentAction uses. */
typealias BreathPhase = app.ui.animation.BreathStep
