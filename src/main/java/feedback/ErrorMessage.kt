package feedback

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/** An error until the user closes it: [title] ("Oops!" when there is none), the message and OK. */
@Composable
fun ErrorMessage(message: String, title: String?, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok_button)) } },
        title = { Text(title ?: stringResource(R.string.oops_title)) },
        text = { Text(message) },
    )
}

/** Compose's haptic feedback under the invented name of app/ui/ComposableLambdaWrapper.kt. */
typealias Feedback = androidx.compose.ui.hapticfeedback.HapticFeedback
