package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The colours AppTheme's two Material schemes are built from. Light and dark each keep text
 * readable on their surfaces: the dark scheme has light text on dark surfaces, the light one dark
 * text on light surfaces.
 */
object ComposeUiHelpers {
    val darkPrimary = Color(0xFF8C7BFF)
    val darkPrimaryVariant = Color(0xFF6A55E8)
    val darkSecondary = Color(0xFFFFB74D)
    val darkSecondaryVariant = Color(0xFFF59E0B)
    val darkBackground = Color(0xFF121218)
    val darkSurface = Color(0xFF1E1E28)
    val darkError = Color(0xFFEF6B73)
    val darkOnBackground = Color(0xFFF4F3FA)

    val lightPrimary = Color(0xFF5B45D6)
    val lightPrimaryVariant = Color(0xFF4330B0)
    val lightSecondary = Color(0xFFF57C00)
    val lightSecondaryVariant = Color(0xFFE65100)
    val lightBackground = Color(0xFFF6F5FB)
    val lightSurface = Color(0xFFFFFFFF)
    val lightError = Color(0xFFC62828)
    val lightOnSurface = Color(0xFF1C1B22)
}
