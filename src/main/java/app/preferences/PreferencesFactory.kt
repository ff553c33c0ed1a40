package app.preferences

import android.content.Context
import app.ui.util.ConstraintScopeExt

/**
 * The constructor argument picks the source: 0 opens private SharedPreferences, any other value
 * goes through ConstraintScopeExt.
 */
class PreferencesFactory private constructor(
    private val kind: Int,
    private val context: Context,
    private val prefsName: String,
) : () -> Any {
    // Private SharedPreferences under the app's default preferences name.
    constructor(context: Context) : this(0, context, "ie.armour.dare2_preferences")

    // Preferences opened through ConstraintScopeExt under the given name.
    constructor(context: Context, prefsName: String) : this(1, context, prefsName)

    override fun invoke(): Any = when (kind) {
        0 -> context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        else -> ConstraintScopeExt.openPreferences(context, prefsName)
    }
}
