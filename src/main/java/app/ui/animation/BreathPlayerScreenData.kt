/*
 * Screen state pairing the player's running flag with its time text.
 */
package app.ui.animation

data class BreathPlayerScreenData(
  val isPlayerRunning: Boolean,
  val playerTime: String
)
