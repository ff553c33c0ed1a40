/*
 * Emits a column holding a spacer and a box, where the box draws an image with the
 * AudioPlayerVisibility controls aligned over it. Each node goes through the same steps in order:
 * measure policy, composer.P and composer.n(), modifier materialization, an applier check, then
 * policy, locals, key hash and modifier are set on the node. The three callbacks given to the
 * controls all wrap onAction and are kept in composer slots, rebuilt only when onAction changes.
 */
package app.mediaplayer

import actions.ActionLambda
import actions.ValueActionLambda
import animation.AnimatedVisibilityScope
import composition.CompositionHelpers
import controls.AudioPlayerVisibility
import controls.withPadding
import image.ImageContent
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.Spacing
import measure.ContentScales
import node.NodeUpdaters
import runtime.Composer
import runtime.ComposerEmptySlot
import runtime.NodeApplier
import runtime.SlotValues
import sizing.ModifierSizing
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import V.*

class AudioPlayerVisibilityContent(
    val playerState: PlayerState,
    val progress: Long,
    val duration: Long,
    val onAction: (PlayerTrackAction) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // One bare Modifier serves as the base for the column, spacer, box and controls modifiers.
        val modifier = Modifier

        // Column node
        val columnPolicy = ColumnLayout.measurePolicy(
            Arrangements.columnArrangement,
            Alignments.columnAlignment,
            composer,
            0
        )
        val columnKeyHash = composer.P
        val columnLocals = composer.n()
        val columnModifier = ModifierMaterializer.materialize(composer, modifier)
        val nodeFactory = NodeUpdaters.nodeFactory
        // Checked once and reused for the box; if composer.a is not a NodeApplier, invalidApplier
        // is called before each node is set up.
        val hasNodeApplier = composer.a is NodeApplier<*>
        if (!hasNodeApplier) {
            ComposerEmptySlot.invalidApplier()
        }
        composer.g0()
        // composer.O chooses between m(nodeFactory) and p0(), and the same flag also forces the
        // key hash write below.
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
        ComposerEmptySlot.setNodeValue(composer, columnPolicy, setMeasurePolicy)
        val setLocals = NodeUpdaters.setLocals
        ComposerEmptySlot.setNodeValue(composer, columnLocals, setLocals)
        val setKeyHash = NodeUpdaters.setKeyHash
        // The key hash is written only when composer.O is set or the value from Q() differs from
        // the one read into columnKeyHash.
        if (composer.O || composer.Q() != columnKeyHash) {
            CompositionHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeUpdaters.setModifier
        ComposerEmptySlot.setNodeValue(composer, columnModifier, setModifier)
        // Emitted before the box, so the spacer is the column's first child.
        Spacing.spacer(composer, ModifierSizing.sized(modifier, 1.0f))

        // Box node holding the artwork and the controls
        val boxBase = ModifierSizing.sized(modifier, 1.0f)
        // This element follows the sized base in the box modifier and is also chained onto the
        // controls' base below.
        val fillElement = androidx.compose.foundation.layout.c_2.a
        val boxModifier = boxBase.then(fillElement)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.n()
        val materializedBoxModifier = ModifierMaterializer.materialize(composer, boxModifier)
        if (!hasNodeApplier) {
            ComposerEmptySlot.invalidApplier()
        }
        composer.g0()
        if (composer.O) {
            composer.m(nodeFactory)
        } else {
            composer.p0()
        }
        ComposerEmptySlot.setNodeValue(composer, boxPolicy, setMeasurePolicy)
        ComposerEmptySlot.setNodeValue(composer, boxLocals, setLocals)
        if (composer.O || composer.Q() != boxKeyHash) {
            CompositionHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        ComposerEmptySlot.setNodeValue(composer, materializedBoxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The painter comes from a resource id and is drawn by ImageContent.image, placed in the
        // box through boxScope.a with the image alignment.
        val painter = com.google.android.gms.internal.play_billing.B_2.X(2131231240, composer, 0)
        val fullSizeElement = androidx.compose.foundation.layout.c_2.c
        val imageAlignment = Alignments.imageAlignment
        ImageContent.image(
            painter,
            boxScope.a(fullSizeElement, imageAlignment),
            imageAlignment,
            ContentScales.imageScale,
            0.0f,
            null,
            composer,
            27696,
            96
        )

        val playState = PlayerState.Play
        val state = this.playerState
        // True only for Play or Buffering; any other state hides the controls.
        val isVisible = state == playState || state == PlayerState.Buffering
        val controlsBase = androidx.compose.foundation.layout.c_2.m(modifier).then(fillElement)
        // The same 28f goes to the first two padding arguments and 0.0f to the third; the result
        // is aligned in the box with controlsAlignment.
        val padding = 28f
        val controlsModifier = boxScope.a(
            withPadding(controlsBase, padding, padding, 0.0f, 4),
            Alignments.controlsAlignment
        )

        // Remembered callbacks, recreated when onAction changes
        composer.c0(1563970356)
        val onAction = this.onAction
        val valueHandlerChanged = composer.g(onAction)
        var valueHandler = composer.Q()
        val empty = SlotValues.empty
        // Rebuilt when g(onAction) reports a change or the slot still holds SlotValues.empty;
        // otherwise the value from Q() is reused, so the controls get the same instance while
        // onAction is unchanged.
        if (valueHandlerChanged || valueHandler == empty) {
            valueHandler = ValueActionLambda(6, onAction)
            composer.m0(valueHandler)
        }
        val onValue = valueHandler as Function1<*, *>
        composer.s(false)
        composer.c0(1563972692)
        val firstClickChanged = composer.g(onAction)
        var firstClick = composer.Q()
        // Same reuse rule, with one c0 key per callback; the click handlers are ActionLambda modes
        // 8 and 9 and the value handler is ValueActionLambda mode 6.
        if (firstClickChanged || firstClick == empty) {
            firstClick = ActionLambda(8, onAction)
            composer.m0(firstClick)
        }
        val firstClickHandler = firstClick as Function0<*>
        composer.s(false)
        composer.c0(1563974995)
        val secondClickChanged = composer.g(onAction)
        var secondClick = composer.Q()
        if (secondClickChanged || secondClick == empty) {
            secondClick = ActionLambda(9, onAction)
            composer.m0(secondClick)
        }
        val secondClickHandler = secondClick as Function0<*>
        composer.s(false)
        val duration = this.duration
        AudioPlayerVisibility(
            isVisible,
            progress,
            duration,
            controlsModifier,
            onValue,
            firstClickHandler,
            secondClickHandler,
            composer,
            0
        )
        // Two s(true) calls end the method, one for each g0 call made above; the counts are kept
        // in step.
        composer.s(true)
        composer.s(true)
    }
}
