package app.ui.animation

/** What the breath player screen reports to its view model. */
sealed interface BreathEvent

/** The player circle was tapped: start the breathing timer unless it runs. */
data object BreathStarted : BreathEvent

/** The screen stopped or closed: stop the breathing timer. */
data object BreathStopped : BreathEvent
