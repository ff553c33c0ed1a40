package app.playlist.details

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Material 3 theme members under the names TextButtonContent reads: a text button's label colour
// and style.

/** The primary colour, a text button's content colour. */
fun ColorScheme.f(): Color = primary

/** The label style of a button. */
val Typography.c: TextStyle get() = labelLarge
