/*
 * Draws a dialog's confirming button as a Material text button whose label comes from
 * FilledButtonContent.Secondary.
 */
package mapping

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile2.FilledButtonContent

// The body of ProfileMapper.DialogButton.

/** The question's confirming button, labelled Yes (FilledButtonContent.Secondary). */
@Composable
fun confirmButton(modifier: Modifier, onClick: () -> Unit) {
    // Inside TextButton's content lambda, this is the button's RowScope, which is handed to the
    // label.
    TextButton(onClick = onClick, modifier = modifier) { FilledButtonContent.Secondary(this) }
}
