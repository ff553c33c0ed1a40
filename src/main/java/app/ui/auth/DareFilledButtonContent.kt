/*
 * Composable label for a filled button, showing the localized update-password string.
 */
package app.ui.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

@Composable
fun DareFilledButtonContent() {
    Text(text = stringResource(R.string.update_password))
}
