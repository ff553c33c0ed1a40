/*
 * Reads the large label style from the current MaterialTheme typography on every access.
 */
package app.material

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.theme2.labelLargeStyle

/** The text styles of the app's buttons, from the current theme's typography. */
object ButtonTheme {
    /**
     * Being ReadOnlyComposable, the getter reads the theme without creating its own group.
     */
    val labelLarge: TextStyle
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography.labelLargeStyle
}
