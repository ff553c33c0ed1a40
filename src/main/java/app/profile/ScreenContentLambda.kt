/*
 * Holds the composable bodies for the main activity, chosen by kind. Kind 0 fills a playlist's
 * dropdown with rename and delete items, and keeps each item's click action in the composer's
 * remembered slots so one instance survives recomposition. Other kinds draw the screen. They
 * compose a padded surface that hosts the navigation content. An overlay is added while
 * visibleState is true, and a confirm dialog while pendingState reports dialogVisible.
 * visibleState and pendingState are handed to the actions created here, and those actions clear
 * them to close menus.
 */
package app.profile

import uishims.ZIndexElement
import app.mediaplayer.StateResetAction
import app.util4.ConfirmDialogKt
import app.functions.TriFunction
import app.mediaplayer.ContentLambda
import app.home.DialogActionLambda
import app.lambda.ComposableLambdaHolder
import app.layout.ContentPadding
import app.layout.FixedPadding
import app.main.AppConstants
import app.main.MainActivityAction
import app.main.MainState
import app.navigation.NavigationHost
import app.overlay.OverlayComposables
import app.runtime.ComposeStateHolder
import app.runtime.Composer
import app.runtime.ComposerSlots
import app.runtime.MutableFloatHolder
import app.runtime.canSkip
import app.runtime.end
import app.runtime.getValue
import app.main.dialogVisible
import app.ui.ModifierCompanion
import app.ui.layout.MaterialComponentsKt
import app.util.IterableExt
import com.torvitor.android.data.source.newtwork.response.Playlist
import com.torvitor.android.ui.MainActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * activity and payload are untyped and cast differently per kind. For kind 0 they are the rename
 * callback and the playlist; otherwise they are the MainActivity and the NavigationHost.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda(
    val activity : Any? ,
    val payload : Any? ,
    val visibleState : MutableFloatHolder ,
    pendingState : MutableFloatHolder ,
    val kind  : Int
) : TriFunction {

    /**
     * Stored under the ComposeStateHolder type and cast back to MutableFloatHolder when the delete
     * action is built.
     */
    val pendingState : ComposeStateHolder = pendingState

    // kind 0 fills the playlist dropdown menu, any other kind draws the main screen content
    override fun invoke(receiver : Any?, content : Any?, key : Any?) : Any? {
        when (kind) {
            0 -> {
                val composer = content as Composer
                val flags = (key as Number).toInt()

                // Tests bits 0x11. For example, flags 16 or 48 give 16 and skip if canSkip agrees,
                // while 17 gives 17 and composes.
                if ((flags and 0x11) == 16 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    // Each remembered action sits in its own replaceable group with a fixed key,
                    // so its slot stays in the same place across recompositions.
                    composer.startReplaceableGroup(891768116)
                    val onRename = activity as Function1<Playlist, Unit>
                    val renameChanged = composer.changed(onRename)
                    val playlist = payload as Playlist
                    // The rename action is rebuilt when the callback or the playlist changes, or
                    // when the slot still holds the empty marker. Otherwise the stored instance is
                    // reused.
                    val changed = renameChanged or composer.changed(playlist)
                    var renameAction = composer.rememberedValue()
                    val empty = ComposerSlots.empty
                    val dropdownState = visibleState
                    if (changed || renameAction === empty) {
                        // Kind 1 of PlaylistDialogAction closes the dropdown first and then calls
                        // rename with this playlist.
                        renameAction = PlaylistDialogAction(onRename, playlist, dropdownState, 1)
                        composer.updateRememberedValue(renameAction)
                    }
                    val onRenameClick = renameAction as Function0<Unit>
                    // The group is closed before the menu item is emitted, so the item sits
                    // outside the remember group.
                    composer.end(false)
                    MaterialComponentsKt.dropdownMenuItem(
                        onRenameClick, null, false, null, null, PlaylistMenuLabels.renameItem, composer, 196608
                    )

                    composer.startReplaceableGroup(891785523)
                    var deleteAction = composer.rememberedValue()
                    // The delete action is built only while the slot is empty and is never
                    // refreshed, unlike the rename action.
                    if (deleteAction === empty) {
                        deleteAction = StateResetAction(dropdownState, 4, pendingState as MutableFloatHolder)
                        composer.updateRememberedValue(deleteAction)
                    }
                    val onDeleteClick = deleteAction as Function0<Unit>
                    composer.end(false)
                    MaterialComponentsKt.dropdownMenuItem(
                        onDeleteClick, null, false, null, null, PlaylistMenuLabels.deleteItem, composer, 196614
                    )
                }
                return Unit
            }

            else -> {
                var padding = receiver as ContentPadding
                val composer = content as Composer
                val flags = (key as Number).toInt()
                // If bits 1 and 2 of the caller's flags are clear, the padding is checked here: 4
                // marks it changed and 2 marks it unchanged. For example, flags 0 with unchanged
                // padding give dirty 2, and flags 6 are kept as they are.
                val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(padding)) 4 else 2) else flags

                // Skipping needs dirty and 0x13 to equal 18. dirty 18 skips, while 20 (padding
                // changed) gives 16 and composes.
                if ((dirty and 0x13) == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val routes = AppConstants.noPaddingRoutes as Iterable<*>
                    val mainActivity = activity as MainActivity
                    // On routes listed in noPaddingRoutes, the padding is replaced with zero on
                    // every side before it reaches the surface.
                    if (IterableExt.contains(routes, mainActivity.currentRoute)) {
                        val zero = 0f
                        padding = FixedPadding(zero, zero, zero, zero)
                    }
                    // The surface content is a remembered composable lambda under a fixed key. It
                    // wraps ContentLambda kind 5 with the navigation host taken from payload.
                    MaterialComponentsKt.surface(
                        androidx.compose.foundation.layout.a_2.h(ModifierCompanion.instance, padding),
                        null,
                        0L,
                        0L,
                        null,
                        0f,
                        ComposableLambdaHolder.rememberLambda(
                            -868023949,
                            ContentLambda(5, payload as NavigationHost),
                            composer
                        ),
                        composer,
                        1572864,
                        62
                    )

                    composer.startReplaceableGroup(-264991142)
                    val overlayState = visibleState
                    // visibleState is read as a Boolean here. When it is true, the overlay is
                    // composed with a z-index of 2.
                    val overlayShown = overlayState.getValue() as Boolean
                    val empty = ComposerSlots.empty
                    if (overlayShown) {
                        val overlayModifier =
                            androidx.compose.foundation.layout.c_2.c.then(ZIndexElement(2.0f))
                        composer.startReplaceableGroup(-264983604)
                        var dismissAction = composer.rememberedValue()
                        // DialogActionLambda kind 5 receives the overlay state and is created only
                        // while the slot is empty.
                        if (dismissAction === empty) {
                            dismissAction = DialogActionLambda(overlayState, 5)
                            composer.updateRememberedValue(dismissAction)
                        }
                        val onDismiss = dismissAction as Function0<Unit>
                        composer.end(false)
                        OverlayComposables.overlay(54, composer, overlayModifier, onDismiss)
                    }
                    // Closes the outer group opened before the overlay check whether or not the
                    // overlay was shown, which keeps the groups balanced.
                    composer.end(false)

                    // pendingState must hold a MainState. The dialog is composed only while its
                    // dialogVisible is true.
                    if ((pendingState.getValue() as MainState).dialogVisible) {
                        composer.startReplaceableGroup(-264975268)
                        // Confirm and cancel are rebuilt whenever the activity instance changes,
                        // so a new activity gets fresh actions instead of ones bound to the old
                        // instance.
                        val confirmChanged = composer.changedInstance(mainActivity)
                        var confirmAction = composer.rememberedValue()
                        if (confirmChanged || confirmAction === empty) {
                            // MainActivityAction kind 1 backs confirm here, and kind 2 backs
                            // cancel below.
                            confirmAction = MainActivityAction(mainActivity, 1)
                            composer.updateRememberedValue(confirmAction)
                        }
                        val onConfirm = confirmAction as Function0<Unit>
                        composer.end(false)

                        composer.startReplaceableGroup(-264972837)
                        val cancelChanged = composer.changedInstance(mainActivity)
                        var cancelAction = composer.rememberedValue()
                        if (cancelChanged || cancelAction === empty) {
                            cancelAction = MainActivityAction(mainActivity, 2)
                            composer.updateRememberedValue(cancelAction)
                        }
                        val onCancel = cancelAction as Function0<Unit>
                        composer.end(false)
                        ConfirmDialogKt.confirmDialog(null, onConfirm, onCancel, composer, 0, 1)
                    }
                }
                return Unit
            }
        }
    }
}
