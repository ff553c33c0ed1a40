package app.locale

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** The locale the app shows: the one chosen in the app, else the device's. */
fun currentAppLocale(): Locale = AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()
