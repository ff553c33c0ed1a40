/*
 * A full-width button for the confirmation step. The caller's modifier comes first, and
 * fillMaxWidth is added on top of it.
 */
package authui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.auth.DareFilledButtonContent

// The body of AuthUtils.ConfimationViewBottom.

/** The confirmation step's button, its label the first commit's DareFilledButtonContent. */
@Composable
fun confirmationButton(modifier: Modifier, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { DareFilledButtonContent() }
}
