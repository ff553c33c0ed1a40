/*
 * Each choice carries its label's string resource; renaming a constant changes what is stored.
 */
package theme

import com.torvitor.android.R

/** The app themes the user can choose; stored by constant name. */
enum class ThemeOption(val label: Int) {
    SystemSettings(R.string.theme_system_settings),
    Light(R.string.theme_light),
    Dark(R.string.theme_dark),
}
