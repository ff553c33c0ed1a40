package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The text colour of an input field. */
fun ColorScheme.fieldTextColor(): Color = onSurface

/** The style of a field's or a button's label. */
val Typography.labelStyle: TextStyle
    get() = labelLarge
