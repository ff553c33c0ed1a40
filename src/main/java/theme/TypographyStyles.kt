package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Text styles the app derives from the theme's typography. */
object TypographyStyles {
    /** The tasks-done line under a challenge: the theme's caption. */
    fun progressTextStyle(typography: Typography): TextStyle = typography.caption
}

/** The title of the app's dialogs (the SOS dialog's "Take a slow breath"): the theme's h6. */
val Typography.dialogTitle: TextStyle get() = h6
