package app.ui2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Whether the stored theme option (theme_option, the option's name) is the dark one. */
val Preferences.isDarkTheme: Boolean
    get() = this[stringPreferencesKey("theme_option")] == "Dark"
