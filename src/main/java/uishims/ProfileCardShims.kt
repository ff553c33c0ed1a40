/*
 * Material 3 wrappers with plain parameter types: a z-index modifier, a surface and a menu item
 * whose contents are untyped composable lambdas, a tap-to-dismiss scrim, and an OK/Cancel
 * confirmation dialog. The untyped lambdas are invoked with the composer current at that point and
 * changed 0, so they compose inside the Material container that calls them.
 */
@file:JvmName("ProfileCardShims")

package uishims

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

// Plain-typed Material 3 composables for the Java helpers that app.profile.ScreenContentLambda calls
// with an explicit Composer (app.ui.layout.MaterialComponentsKt, app.overlay.OverlayComposables,
// app.util4.ConfirmDialogKt).

/** ZIndexElement(z) of the decompiled code (internal in the library): Modifier.zIndex(z). */
fun ZIndexElement(zIndex: Float): Modifier = Modifier.zIndex(zIndex)

/** A surface drawing [content], a composable lambda of no scope (Function2 of composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
fun surface(modifier: Modifier, content: Any?) {
    // A content value that is not a Function2 throws at this cast when the surface composes, not
    // when surface is called.
    Surface(modifier) { (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
}

/** A menu item whose label is a composable lambda of a row scope. */
@Composable
fun menuItem(onClick: () -> Unit, label: Any?) {
    // LambdaCalls.invoke3 passes the Row's scope first, then the composer and 0, so label must
    // take a row scope ahead of those two.
    DropdownMenuItem(text = { Row { LambdaCalls.invoke3(label, this, currentComposer, 0) } }, onClick = onClick)
}

/** A scrim over the content; a tap on it dismisses it. */
@Composable
fun overlay(modifier: Modifier, onDismiss: () -> Unit) {
    // clickable comes after background, so the tap area covers the whole half-transparent black
    // scrim at the size the given modifier sets.
    Box(modifier.background(Color.Black.copy(alpha = 0.5f)).clickable(onClick = onDismiss))
}

/** A confirmation dialog: confirm and cancel buttons; dismissing it cancels. */
@Composable
fun confirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
    // onDismissRequest and the Cancel button share onCancel, so a tap outside, back navigation and
    // Cancel all end the same way.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) } },
    )
}
