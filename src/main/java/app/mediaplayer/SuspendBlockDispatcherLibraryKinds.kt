// The library kind of the R8-merged app/mediaplayer/SuspendBlockDispatcher.kt that reaches internals no
// public API gives, moved here with its lines unchanged: kind 7, Compose material's ripple node collecting
// its interactions (Dc.b_2 the ripple node, A0.y_2 its state layer, U.s_2/U.w_2/U.x_2 the state layer's
// default spec and fade animations). This file stays out of the build (README, left-out table); the rest
// of SuspendBlockDispatcher is built.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mediaplayer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Exposes one emit function with untyped parameters that casts each argument itself, so a caller
 * must pass a Dc.b_2, a CoroutineScope and an Interaction in that order or get a
 * ClassCastException.
 */
object SuspendBlockDispatcherLibraryKinds {
    /**
     * Routes one received interaction: press, release and cancel go to methods of the Dc.b_2,
     * while every other interaction updates the list kept on rippleInstance.d and may launch one
     * animation in scope. Any animation it launches is not awaited.
     */
    suspend fun emit(collector: Any?, scope: Any?, value: Any?) {
        // The subject is the constant 7, so the single branch below always runs.
        when (7) {
            7 -> {
                // A value that is not an Interaction throws here before anything changes.
                val interaction = value as Interaction
                val coroutineScope = scope as CoroutineScope
                val rippleInstance = collector as Dc.b_2
                if (interaction is PressInteraction.Press) {
                    // Of the Dc.b_2 calls here, only the press call receives the coroutine scope;
                    // the end calls get just a press.
                    rippleInstance.Z0(interaction, coroutineScope)
                } else if (interaction is PressInteraction.Release) {
                    // Release and cancel both pass the Press object carried in the end event
                    // rather than the end event itself.
                    rippleInstance.b1(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    rippleInstance.b1(interaction.press)
                } else {
                    // Hover, focus and drag are kept in one list, and the newest entry decides the
                    // state layer; ending one interaction removes its matching start event, not
                    // the end event.
                    val stateLayer = rippleInstance.d as A0.y_2
                    // Computed before the list changes because the alpha choice further down must
                    // know whether the received event itself was a hover enter, not whether the
                    // newest entry is.
                    val isHover = interaction is HoverInteraction.Enter
                    // The list is changed in place and keeps start events in arrival order; remove
                    // compares with equals and does nothing for an absent entry, so an end event
                    // whose start was never seen leaves the list as it is.
                    val interactions = stateLayer.d as ArrayList<Interaction>
                    if (isHover) {
                        interactions.add(interaction)
                    } else if (interaction is HoverInteraction.Exit) {
                        interactions.remove(interaction.enter)
                    } else if (interaction is FocusInteraction.Focus) {
                        interactions.add(interaction)
                    } else if (interaction is FocusInteraction.Unfocus) {
                        interactions.remove(interaction.focus)
                    } else if (interaction is DragInteraction.Start) {
                        interactions.add(interaction)
                    } else if (interaction is DragInteraction.Stop) {
                        interactions.remove(interaction.start)
                    } else if (interaction is DragInteraction.Cancel) {
                        interactions.remove(interaction.start)
                    } else {
                        // Interactions of any other type leave the list and the current state
                        // unchanged.
                        return
                    }
                    // The newest start still open, or null once every start has ended; for example
                    // after Enter then Focus, an Unfocus leaves the Enter as the newest.
                    val newInteraction = interactions.lastOrNull()
                    // Nothing is launched while the newest interaction is the one already shown,
                    // so repeated or out-of-order removals cause no extra animation.
                    if (stateLayer.e as Interaction? != newInteraction) {
                        if (newInteraction != null) {
                            val rippleAlpha = stateLayer.b as State<RippleAlpha>
                            // The target alpha comes from the interaction just received, not from
                            // the newest one in the list, so removing an entry while others remain
                            // gives 0.
                            val targetAlpha = if (isHover) rippleAlpha.value.hoveredAlpha
                            else if (interaction is FocusInteraction.Focus) rippleAlpha.value.focusedAlpha
                            else if (interaction is DragInteraction.Start) rippleAlpha.value.draggedAlpha
                            else 0.0f
                            // Hover keeps the default spec, while focus and drag fade in over 45
                            // ms.
                            var incomingSpec: TweenSpec<Float> = U.s_2.a
                            // The spec follows the newest entry while the alpha follows the
                            // received event. Example: the list holds a hover Enter then a Focus,
                            // and the Focus is shown; an Unfocus removes the Focus, the newest
                            // becomes the Enter, and the animation launched goes to alpha 0 with
                            // the default spec.
                            if (newInteraction !is HoverInteraction.Enter) {
                                if (newInteraction is FocusInteraction.Focus) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                } else if (newInteraction is DragInteraction.Start) {
                                    incomingSpec = TweenSpec(durationMillis = 45, easing = LinearEasing)
                                }
                            }
                            // The state layer, alpha, spec and null go to U.w_2, whose result is
                            // cast to a suspend block; launch returns at once and its Job is not
                            // kept, so a later event can start another animation while this one
                            // runs.
                            coroutineScope.launch(
                                block = U.w_2(stateLayer, targetAlpha, incomingSpec, null)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            // Only a drag start fades out over 150 ms; the other kinds use the
                            // default spec.
                            val previousInteraction = stateLayer.e as Interaction?
                            val outgoingSpec: TweenSpec<Float> =
                                if (previousInteraction !is HoverInteraction.Enter
                                    && previousInteraction !is FocusInteraction.Focus
                                    && previousInteraction is DragInteraction.Start
                                ) TweenSpec(durationMillis = 150, easing = LinearEasing) else U.s_2.a
                            // Reached when the list became empty; the outgoing spec is chosen from
                            // the interaction shown until now, read before stateLayer.e is
                            // overwritten below.
                            coroutineScope.launch(
                                block = U.x_2(stateLayer, outgoingSpec, null)
                                    as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // The shown interaction is updated right after the animation is launched,
                        // without waiting for it to finish.
                        stateLayer.e = newInteraction
                    }
                }
            }
        }
    }
}
