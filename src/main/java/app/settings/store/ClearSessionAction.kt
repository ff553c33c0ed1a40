/*
 * A suspending DataStore edit block that drops the token and refresh-token keys and leaves every
 * other key alone.
 */
package app.settings.store

import androidx.datastore.preferences.core.MutablePreferences

/** Edit that removes the stored session's tokens. */
class ClearSessionAction : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(UserPreferences.token)
        preferences.remove(UserPreferences.refreshToken)
    }
}
