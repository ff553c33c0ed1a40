package app.analytics

import app.data.TokensHolder as DataStoreCompat
import app.settings.store.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.time.LocalTime

/** Repository over [UserPreferences] for the stored count and saved values. */
class DataStorageRepo(
    val dataStorage: UserPreferences,
) {
    /** Adds one to the stored count, persists it and returns the new value. */
    suspend fun incrementCount(): Int {
        // Read then write is not atomic; two overlapping calls can both read the same count and
        // store one increment.
        val count = dataStorage.count.first() + 1
        dataStorage.setCount(count)
        return count
    }

    suspend fun addItem(dataStoreCompat: DataStoreCompat) {
        dataStorage.addItem(dataStoreCompat)
    }

    /** Sets the stored count back to zero. */
    suspend fun clearAll() {
        // Only the count is reset; items kept through addItem are left untouched.
        dataStorage.setCount(0)
    }

    suspend fun deleteItem(value: String) {
        dataStorage.deleteItem(value)
    }

    suspend fun updateItem(value: String) {
        dataStorage.updateItem(value)
    }

    suspend fun insertRecord(d: String) {
        dataStorage.syncRecord(d)
    }

    /** The time of the daily journal reminder. */
    val alarmTime: Flow<LocalTime>
        get() = dataStorage.reminderTime

    suspend fun saveAlarmTime(hour: Int, minute: Int) {
        dataStorage.setReminderTime(hour, minute)
    }
}
