/*
 * Exposes the Preferences DataStore as a Context extension property: each read gets the value of
 * PreferencesStore's delegate through its first property reference and casts it, unchecked, to
 * DataStore<Preferences>.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.settings2.PreferencesStore

/** The app's preferences DataStore, one per process. */
class DataStoreModule {
    companion object {
        /**
         * The first commit's store (app.settings2.PreferencesStore, under the name it gives),
         * whose migrations move the app's default shared preferences in once.
         */
        @Suppress("UNCHECKED_CAST")
        val Context.dataStore: DataStore<Preferences>
            get() = PreferencesStore.dataStore.getValue(this, PreferencesStore.delegates[0]) as DataStore<Preferences>
    }
}
