package app.settings

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.challenges.SwitchLambda

/** The app's preferences DataStore, one per process. */
class DataStoreModule {
    companion object {
        /**
         * The store's migrations are the first commit's (app.challenges.SwitchLambda kind 9): the
         * values of the app's default shared preferences, moved in once.
         */
        @Suppress("UNCHECKED_CAST")
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "dare2_preferences",
            produceMigrations = { context -> SwitchLambda(9)(context) as List<DataMigration<Preferences>> },
        )
    }
}
