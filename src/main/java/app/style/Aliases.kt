package app.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

// Invented names of the decompiled code for the theme's text and the Material Text.

/** The theme's typography for the buttons (`ButtonThemeKey.current`). */
object ButtonThemeKey {
    val current: S.ButtonTheme
        @Composable @ReadOnlyComposable get() = S.ButtonTheme(androidx.compose.material.MaterialTheme.typography)
}

/** The text style of a button's label. */
val S.ButtonTheme.buttonTextStyle: TextStyle get() = textStyle

/** Material's Text(text, style). */
@Composable
fun Text(text: String, style: TextStyle) {
    androidx.compose.material.Text(text, style = style)
}
