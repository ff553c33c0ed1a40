/*
 * Composable bodies for the SOS and agreement dialogs, all built on SosScreenContent. The two
 * dialog functions wrap it in a Surface inside a Compose Dialog that dismisses through onCancel,
 * passing kind 1 for SOS and kind 0 for agreement. The agreement content variant draws kind 1 in a
 * plain Box with no dialog around it. The message and button helpers render the shared string and
 * a coloured button.
 */
package dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui2.SosScreenContent
import com.torvitor.android.R

// The bodies of the SOS dialogs in ConfirmDialogs and agreement.AgreementDialogs.

/** The SOS dialog: SosScreenContent kind 1 on a surface; a tap outside or back cancels. */
@Composable
fun sosConfirmDialog(modifier: Modifier, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // Dismissing from outside the content calls onCancel, the same callback the content receives,
    // so both exits behave alike.
    Dialog(onDismissRequest = onCancel) {
        // SosScreenContent is a lambda object, invoked at once with the current composer and a 0
        // changed mask.
        Surface(modifier) { SosScreenContent(onCancel, onConfirm, 1).invoke(currentComposer, 0) }
    }
}

/** The agreement dialog: SosScreenContent kind 0 on a surface. */
@Composable
fun sosAgreementDialog(modifier: Modifier, onCancel: () -> Unit, onAgree: () -> Unit) {
    Dialog(onDismissRequest = onCancel) {
        // onAgree fills the slot that onConfirm takes in the SOS dialog.
        Surface(modifier) { SosScreenContent(onCancel, onAgree, 0).invoke(currentComposer, 0) }
    }
}

/** The agreement's content: the same title, message and two buttons as the SOS dialog. */
@Composable
fun sosAgreementContent(modifier: Modifier, onCancel: () -> Unit, onAgree: () -> Unit) {
    Box(modifier) { SosScreenContent(onCancel, onAgree, 1).invoke(currentComposer, 0) }
}

@Composable
fun sosDialogMessage(modifier: Modifier) {
    Text(stringResource(R.string.sos_message), modifier)
}

@Composable
fun sosDialogButton(modifier: Modifier, colors: ButtonColors, text: String, onClick: () -> Unit) {
    // text is shown as given, not looked up as a resource.
    Button(onClick = onClick, modifier = modifier, colors = colors) { Text(text) }
}
