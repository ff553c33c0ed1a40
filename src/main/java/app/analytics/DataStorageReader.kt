package app.analytics

import app.settings.store.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.language.Language
import kotlinx.coroutines.runBlocking
import java.util.Locale

class DataStorageReader(val dataStorage: UserPreferences) {
    /**
     * This blocks the calling thread until the flow emits its first value.
     */
    fun readStoredValue(): String {
        return runBlocking {
            dataStorage.dataFlow().first()[UserPreferences.languageTag] ?: Locale.getDefault().language
        }
    }

    /** The stored language, as readStoredValue reads it; English for a tag the app does not offer (SettingsMapper's kind 8). */
    val language: Flow<Language>
        get() = dataStorage.mapped<String>(8).map { tag -> Language.entries.first { it.tag == tag } }
}
