package app.ui2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The theme option the settings store by its name (UserPreferences' theme_option key). */
private val themeOption = stringPreferencesKey("theme_option")

/** True when the user chose the dark theme; a missing or other option means light. */
val Preferences.isDarkTheme: Boolean
    get() = this[themeOption] == "Dark"
