/*
 * Draws one rating step as a row: its number, padded 8 dp from the question, followed by the
 * step's title string.
 */
package steps

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// The body of H.h_2's step rows.

/** A step of rating a day: its number ([index] + 1) and its question. */
@Composable
fun progressStepRow(step: ProgressStep, index: Int) {
    Row {
        // index is zero-based, so index 0 shows "1.".
        Text("${index + 1}.", Modifier.padding(end = 8.dp), style = MaterialTheme.typography.titleMedium)
        // title is a resource id, which stringResource turns into text.
        Text(stringResource(step.title), style = MaterialTheme.typography.bodyLarge)
    }
}
