package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The M2 theme's colours and styles of the loading overlay and the toolbar.

/** The veil over a screen while it loads. */
val Colors.overlayBackground: Color
    get() = background.copy(alpha = 0.85f)

/** The loading overlay's icon and label. */
val Colors.overlayContent: Color
    get() = onBackground

/** The loading overlay's label. */
val Typography.overlayLabel: TextStyle
    get() = body2

/** A top bar's title. */
val Typography.toolbarTitle: TextStyle
    get() = h6
