/*
 * Holds an OK text button that calls onClick. modifier sets its placement and size, and its label
 * comes from the ok string resource, so it follows the device language.
 */
package app.ui.request

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/**
 * The request button that app.ui.onboarding.ScreenContentLambda draws for every other kind,
 * declared nowhere in the first commit: its caller gives only a modifier and a click, so its word
 * is a guess ("OK").
 */
object RequestHelper {
    @Composable
    fun RequestButton(modifier: Modifier, onClick: () -> Unit) {
        // TextButton draws no filled background, unlike the continue button.
        TextButton(onClick = onClick, modifier = modifier) {
            Text(stringResource(R.string.ok))
        }
    }
}
