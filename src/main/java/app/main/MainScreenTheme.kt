/*
 * Draws the activity's content inside AppTheme's themed wrapper.
 */
package app.main

import androidx.compose.runtime.Composable
import app.theme2.AppTheme

/** The activity's content in the app's theme. */
@Composable
fun MainScreenContent(content: @Composable () -> Unit) {
    AppTheme.ThemedContent(content = content)
}
