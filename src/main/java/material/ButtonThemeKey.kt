/*
 * Supplies ButtonTheme through a static CompositionLocal whose default wraps the app typography's
 * button style.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme2.AppTypography

/** The button label style's CompositionLocal: the app typography's button style unless a screen provides another. */
object ButtonThemeKey {
    /**
     * Because the local is static, providing a new value redraws the whole subtree under it
     * instead of tracking single readers.
     */
    @JvmField
    val CURRENT: ProvidableCompositionLocal<ButtonTheme> = staticCompositionLocalOf { ButtonTheme(AppTypography.typography.button) }
}
