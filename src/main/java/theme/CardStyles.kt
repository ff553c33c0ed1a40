package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colour of a card's secondary lines (its duration, its footnote). */
fun ColorScheme.mutedContentColor(): Color = onSurfaceVariant

/** The style of a card's secondary lines. */
fun Typography.smallTextStyle(): TextStyle = bodySmall
