/*
 * Holds a SharedPreferences instance together with an optional, untyped set of keys.
 */
package app.preferences

import android.content.SharedPreferences

internal class PrefsSnapshot(val prefs: SharedPreferences, val keys: Set<*>?)
