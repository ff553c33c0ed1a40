/*
 * Adapters that turn the player's seek-bar value and skip taps into PlayerTrackAction values for
 * onAction.
 */
package actions

import app.mediaplayer.PlayerTrackAction
import controls.SeekTo
import controls.SkipBack
import controls.SkipForward

/** The audio player's seek bar callback: kind 6 seeks to the value (ms) it is given. */
class ValueActionLambda(val kind: Int, val onAction: (PlayerTrackAction) -> Unit) : (Float) -> Unit {
    /**
     * toLong drops the fraction, so 1234.9f seeks to 1234.
     */
    override fun invoke(value: Float) = onAction(SeekTo(value.toLong()))
}

/** The audio player's skip buttons: kind 8 goes 10 seconds back, kind 9 10 seconds forward. */
class ActionLambda(val kind: Int, val onAction: (PlayerTrackAction) -> Unit) : () -> Unit {
    /**
     * Only kind 8 picks SkipBack; every other kind, 9 included, picks SkipForward.
     */
    override fun invoke() = onAction(if (kind == 8) SkipBack else SkipForward)
}
