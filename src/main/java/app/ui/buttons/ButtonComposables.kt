/*
 * Holds the continue button, a Material Button that calls onClick. The caller sets its size and
 * placement through modifier.
 */
package app.ui.buttons

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

/**
 * The button that app.ui.onboarding.ScreenContentLambda (kind 1) draws, declared nowhere in the
 * first commit: its caller gives only a modifier and a click, so its word is a guess ("Continue").
 */
object ButtonComposables {
    @Composable
    fun ActionButton(modifier: Modifier, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = modifier) {
            // The label is read from resources, so it follows the device language.
            Text(stringResource(R.string.action_continue))
        }
    }
}
