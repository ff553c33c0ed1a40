/*
 * Defines two shared Material pieces: a top bar with a back button before the title, and an alert
 * dialog with two buttons. Neither keeps any state; both only lay things out and pass on
 * callbacks. The caller decides what back, confirm and dismiss do.
 */
package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A screen's top bar: back, then the title. */
@Composable
fun DareTopBar(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = MaterialTheme.typography.h6,
    onBackClick: () -> Unit,
) {
    // Vertical centring keeps the icon button and the shorter text on one line. The padding comes
    // after the caller's modifier in the chain, so it lies inside any size the caller sets.
    Row(modifier.padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        Text(title, style = titleStyle, color = MaterialTheme.colors.onBackground)
    }
}

/** A message with two buttons, [confirm] and [dismiss]; [title] when there is one. */
@Composable
fun DareMessageDialog(
    message: String,
    confirm: String,
    dismiss: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String?,
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same handler as the dismiss
    // button. A null title gives a null title slot, so the dialog leaves out the title area
    // instead of showing empty text.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismiss) } },
        title = title?.let { { Text(it) } },
        text = { Text(message) },
    )
}
