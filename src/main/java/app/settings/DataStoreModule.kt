package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences DataStore, one per process. */
class DataStoreModule {
    companion object {
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "dare2_preferences")
    }
}
