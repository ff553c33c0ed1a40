package app.analytics

import app.settings.store.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

class DataStorageReader(private val dataStorage: UserPreferences) {
    /**
     * This blocks the calling thread until the flow emits its first value.
     */
    fun readStoredValue(): String {
        return runBlocking {
            dataStorage.dataFlow().first()[UserPreferences.languageTag] ?: Locale.getDefault().language
        }
    }
}
