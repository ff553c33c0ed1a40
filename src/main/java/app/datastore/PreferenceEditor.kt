/*
 * Applies a preference edit through DataStore.edit, which suspends until the change is written;
 * the cast is unchecked, so an edit with the wrong parameter types fails only when it runs.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Runs one of the app's Save*Setting edits on a preference store. */
object PreferenceEditor {
    @Suppress("UNCHECKED_CAST")
    suspend fun update(dataStore: DataStore<Preferences>, edit: Function2<*, *, *>) {
        dataStore.edit(edit as suspend (MutablePreferences) -> Unit)
    }
}
