/*
 * One Lambda3 class serves six callbacks chosen by index, with composable holding whatever each
 * one needs. Content bodies (0, 1, 3 and the default) take a Composer and changed bits and return
 * Unit, while 2 and 4 take a receiver Modifier and return a new Modifier. The modifier cases read
 * remembered values inside nested replaceable groups that must be closed in reverse order of
 * opening.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import composeui.Modifier
import composeui.ModifierCompanion
import dragging.DragGestureLambda
import dragging.DragState
import feedback.Feedback
import functions.Lambda3
import interaction.InteractionSource
import material.SnackbarData
import material.Snackbars
import messages.MessageViews
import model.UiMessage
import padding.Paddings
import platform.PlatformLocals
import pointer.ComposeSupport
import pointer.PointerInput
import res.StringResources
import ripple.Ripples
import runtime.Composer
import runtime.ComposerCompanion
import widgets.Widgets

class ComposableLambdaWrapper(@JvmField val index: Int, @JvmField val composable: Any?) : Lambda3 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (index) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when bit 4 is set and bit 0 clear while the composer is skipping;
                // cases 1 and 3 use the same test.
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (composable as (Composer, Int) -> Any?).invoke(composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Snackbars.snackbar(composable as SnackbarData?, null, null, composer, 6)
                }
                Unit
            }
            2 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                composer.startReplaceableGroup(-1098123709)
                composer.startReplaceableGroup(2126041503)
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered == ComposerCompanion.empty) ComposeSupport.newInteractionSource(composer) else remembered) as InteractionSource
                composer.end(false)
                // The receiver is wrapped with the interaction source, a ripple from
                // rememberRipple, and composable as the click callback.
                val clickable = androidx.compose.foundation.a_2.c(modifier, interactionSource, Ripples.rememberRipple(false, 0.0F, 0L, composer, 6, 6), false, null,
                    composable as (() -> Unit)?, 28)
                composer.end(false)
                clickable
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val items = composable as List<*>?
                    // Extra top padding only when the list has entries
                    val top = if (items != null && !items.isEmpty()) 30f else 0f
                    // A null list counts as empty, so the title then gets no top padding.
                    Widgets.sectionTitle(StringResources.stringResource(2131886196, composer), Paddings.padding(ModifierCompanion.instance, 0.0F, top, 0.0F, 5), composer, 0, 0)
                }
                Unit
            }
            4 -> {
                val modifier = receiver as Modifier
                val composer = composerArg as Composer
                composer.startReplaceableGroup(486904373)
                // Feedback comes from the composition locals, so a different provided instance
                // rebuilds the gesture.
                val feedback = composer.consume(PlatformLocals.localFeedback) as Feedback
                composer.startReplaceableGroup(-1049398790)
                // Kotlin's or does not short-circuit, so changedInstance(state) runs on every pass
                // even when feedback changed, keeping the composer's comparisons in the same order
                // each time.
                val feedbackChanged = composer.changedInstance(feedback)
                val state = composable as DragState?
                val stateChanged = feedbackChanged or composer.changedInstance(state)
                var remembered = composer.rememberedValue()
                if (stateChanged || remembered == ComposerCompanion.empty) {
                    remembered = DragGestureLambda(feedback, state, null)
                    composer.updateRememberedValue(remembered)
                }
                val gesture = remembered as Function2<Any?, Any?, Any?>
                composer.end(false)
                val result = PointerInput.pointerInput(modifier, state, gesture)
                // Closes the outer group after the inner one was closed above; the order mirrors
                // the two starts.
                composer.end(false)
                result
            }
            else -> {
                val composer = composerArg as Composer
                // Default case: composable must be a non-null UiMessage, whose textRes is resolved
                // through the composer before the padded text is shown.
                MessageViews.messageText(StringResources.stringResource((composable as UiMessage).textRes, composer), Paddings.padding(ModifierCompanion.instance, 24f, 0.0F, 25f, 2), composer, 0)
                Unit
            }
        }
    }
}
