/*
 * Keeps the DataStore key for the settings' stored text and rebuilds a SettingsState from it: no
 * stored value gives the primary variant, and any stored text becomes TextContent.
 */
package app.settings

import androidx.datastore.preferences.core.stringPreferencesKey
import app.ui.color.ColorStateVariant
import app.ui.color.TextContent

object SettingsKeys {
    /** The settings' stored state text. */
    @JvmField
    val STATE = stringPreferencesKey("settings_state")
}

/** The settings' state from its stored text: idle while none is stored, else that text shown. */
fun SettingsState(stored: String?): SettingsState =
    SettingsState(if (stored == null) ColorStateVariant.primary else TextContent(stored))
