/*
 * Builds the app's two Material color sets once, as values shared by every caller. ThemedContent
 * wraps content in a MaterialTheme that picks the dark or light set and adds the app typography
 * and the shapes from PlayerTrackAction. Callers can pass isDark to force a scheme; otherwise the
 * system dark-theme setting decides.
 */
package app.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

object AppTheme {
    /**
     * onPrimary and onError both reuse the dark surface color, so text on primary and error
     * backgrounds shares one color.
     */
    val darkScheme = Colors(
        primary = ComposeUiHelpers.darkPrimary,
        primaryVariant = ComposeUiHelpers.darkPrimaryVariant,
        secondary = ComposeUiHelpers.darkSecondary,
        secondaryVariant = ComposeUiHelpers.darkSecondaryVariant,
        background = ComposeUiHelpers.darkBackground,
        surface = ComposeUiHelpers.darkSurface,
        error = ComposeUiHelpers.darkError,
        onPrimary = ComposeUiHelpers.darkSurface,
        onSecondary = ComposeUiHelpers.darkOnBackground,
        onBackground = ComposeUiHelpers.darkOnBackground,
        onSurface = ComposeUiHelpers.darkOnBackground,
        onError = ComposeUiHelpers.darkSurface,
        isLight = false
    )
    /**
     * Mirrors darkScheme with light colors: onPrimary and onError reuse the light surface, while
     * onSecondary, onBackground and onSurface all use lightOnSurface.
     */
    val lightScheme = Colors(
        primary = ComposeUiHelpers.lightPrimary,
        primaryVariant = ComposeUiHelpers.lightPrimaryVariant,
        secondary = ComposeUiHelpers.lightSecondary,
        secondaryVariant = ComposeUiHelpers.lightSecondaryVariant,
        background = ComposeUiHelpers.lightBackground,
        surface = ComposeUiHelpers.lightSurface,
        error = ComposeUiHelpers.lightError,
        onPrimary = ComposeUiHelpers.lightSurface,
        onSecondary = ComposeUiHelpers.lightOnSurface,
        onBackground = ComposeUiHelpers.lightOnSurface,
        onSurface = ComposeUiHelpers.lightOnSurface,
        onError = ComposeUiHelpers.lightSurface,
        isLight = true
    )

    /**
     * isDark defaults to isSystemInDarkTheme(), which is read during composition, so the scheme
     * follows the system setting each time this composes. Typography and shapes are the same in
     * both modes.
     */
    @Composable
    fun ThemedContent(
        isDark: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        MaterialTheme(
            colors = if (isDark) darkScheme else lightScheme,
            typography = AppTypography.typography,
            shapes = PlayerTrackAction.shapes,
            content = content
        )
    }
}
