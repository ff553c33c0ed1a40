package S

import androidx.compose.material.Colors

/**
 * The theme's colours as the decompiled Java pieces read them (`ColorSchemeLocal.LocalColorScheme`):
 * the Material colours of the current theme, each role a packed colour.
 */
class ColorScheme(@JvmField val colors: Colors) {
    /** text on the screen's background */
    fun getTextColor(): Long = colors.onBackground.value.toLong()

    /** a plain icon, as the text */
    fun getIconColor(): Long = colors.onBackground.value.toLong()

    /** an accented icon */
    fun getIconTintColor(): Long = colors.primary.value.toLong()

    /** the icon of a selected item */
    fun getSelectedIconColor(): Long = colors.primary.value.toLong()
}
