/*
 * Turns a player state and a callback into a click action. The constructor's argument order
 * chooses the kind: (state, callback) gives kind 0 and (callback, state) gives kind 1.
 */
package app.mediaplayer

import app.controls.PlaybackEvent
import app.playback.PlayerActionEvent

/** Click handler that sends the play or pause event for the current [playerState]. */
class PlayerActionClick : Function0<Unit> {
    val kind: Int
    val playerState: PlayerState
    val callback: Function1<Any, Unit>

    constructor(playerState: PlayerState, callback: Function1<Any, Unit>) {
        kind = 0
        this.playerState = playerState
        this.callback = callback
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val onPlayerAction = callback
                val playerState = playerState
                // Kind 0: Idle or Pause sends Play, Play sends Pause, and any other state, such as
                // Buffering, sends nothing.
                if (playerState == PlayerState.Idle || playerState == PlayerState.Pause) {
                    onPlayerAction(PlayerActionEvent.Play)
                } else {
                    if (playerState == PlayerState.Play) {
                        onPlayerAction(PlayerActionEvent.Pause)
                    }
                }
            }
            else -> {
                val eventHandler = callback
                // Kind 1 only tests for Play, so every other state, Buffering and Idle included,
                // sends PlayClicked.
                eventHandler(if (playerState == PlayerState.Play) PlaybackEvent.PauseClicked else PlaybackEvent.PlayClicked)
            }
        }
    }

    constructor(callback: Function1<Any, Unit>, playerState: PlayerState) {
        kind = 1
        this.callback = callback
        this.playerState = playerState
    }
}
