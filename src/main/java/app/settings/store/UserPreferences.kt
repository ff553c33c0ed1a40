package app.settings.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.TokensHolder
import app.forcelogin.ForceLoginLevel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.journal.JournalReminderTime
import app.layout.SettingsMapper
import kotlinx.coroutines.flow.map
import java.time.LocalTime
import theme.ThemeOption

/**
 * Holds the DataStore keys for user settings and reads values back from its preference snapshot.
 */
class UserPreferences(val dataStore: DataStore<Preferences>) {

    /**
     * Key names are the stored identifiers, so renaming one orphans values already saved under the
     * old name.
     */
    companion object {
        @JvmField val token = stringPreferencesKey("token")
        @JvmField val refreshToken = stringPreferencesKey("refresh_token")

        @JvmField val journalReminderTimeHour = intPreferencesKey("journal_reminder_time_hour")
        @JvmField val journalReminderTimeMinute = intPreferencesKey("journal_reminder_time_minute")

        @JvmField val oneTimeOffer = booleanPreferencesKey("one_time_offer")
        @JvmField val subscriptionType = stringPreferencesKey("subscription_type")

        @JvmField val audioCount = intPreferencesKey("audio_count")

        @JvmField val themeOption = stringPreferencesKey("theme_option")

        @JvmField val hasSosAgreement = booleanPreferencesKey("has_sos_agreement")

        @JvmField val languageTag = stringPreferencesKey("language_tag")

        @JvmField val isRateUsShown = booleanPreferencesKey("is_rate_us_shown")

        @JvmField val lastSyncedAppsFlyerId = stringPreferencesKey("last_synced_apps_flyer_id")
        @JvmField val lastSyncedClevertapId = stringPreferencesKey("last_synced_clevertap_id")

        /**
         * The name says count but the key is boolean, so reading it as an int would not match what
         * is stored.
         */
        private val profileRateUsCount = booleanPreferencesKey("profile_rate_us")
        @JvmField val forceLoginMaxEventsCount = intPreferencesKey("force_login_max_events_count")

        private val autoplay = booleanPreferencesKey("autoplay")

        @JvmField val isPlaylistIntroShown =
            booleanPreferencesKey("is_playlist_intro_shown")
    }

    /**
     * The force-login limit (the level bumpCounter stores): reads one snapshot and returns 10 when
     * the key has never been written.
     */
    suspend fun readAudioCount(): Int = dataStore.data.first()[forceLoginMaxEventsCount] ?: 10

    /**
     * Exposes the raw preferences flow, which emits again on every write.
     */
    fun dataFlow() = dataStore.data

    /** The stored preferences as the first commit's SettingsMapper of [kind] maps them into a setting. */
    @Suppress("UNCHECKED_CAST")
    fun <T> mapped(kind: Int): Flow<T> = flow<Any?> { dataStore.data.collect(SettingsMapper(this, kind)) } as Flow<T>

    /** The stored session; empty tokens when signed out. */
    fun getSession(): Flow<TokensHolder> = mapped(16)

    /** The store that holds the session. */
    val sessionStore: UserPreferences
        get() = this

    fun sessionFlow(): Flow<Preferences> = dataStore.data

    /** Tracks played so far (audio_count). */
    val count: Flow<Int>
        get() = mapped(5)

    suspend fun setCount(count: Int) {
        dataStore.edit { it[audioCount] = count }
    }

    /** Stores that the user agreed to the SOS hint ([SaveFlagSetting] writes hasSosAgreement). */
    @Suppress("UNCHECKED_CAST")
    suspend fun setFlag(flag: Boolean) {
        dataStore.edit(SaveFlagSetting(flag, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }

    /** Stores the session's tokens. */
    suspend fun addItem(tokens: TokensHolder) {
        dataStore.edit {
            it[token] = tokens.token
            it[refreshToken] = tokens.refreshToken
        }
    }

    /** Stores the AppsFlyer id last sent to the backend. */
    suspend fun deleteItem(appsFlyerId: String) {
        dataStore.edit { it[lastSyncedAppsFlyerId] = appsFlyerId }
    }

    /** Stores the CleverTap id last sent to the backend. */
    suspend fun updateItem(cleverTapId: String) {
        dataStore.edit { it[lastSyncedClevertapId] = cleverTapId }
    }

    /** Stores the user's subscription type. */
    suspend fun syncRecord(subscription: String) {
        dataStore.edit { it[subscriptionType] = subscription }
    }

    /** Stores the force-login level reached. */
    suspend fun bumpCounter(level: ForceLoginLevel) {
        dataStore.edit { it[forceLoginMaxEventsCount] = level.value }
    }

    /** Every stored value, as one snapshot per write. */
    val storedValue: Flow<Preferences>
        get() = dataStore.data

    /** The journal reminder's time, 12:00 until one is saved. */
    val reminderTime: Flow<LocalTime>
        get() = mapped<JournalReminderTime>(12).map { LocalTime.of(it.hour, it.minute) }

    suspend fun setReminderTime(hour: Int, minute: Int) {
        dataStore.edit {
            it[journalReminderTimeHour] = hour
            it[journalReminderTimeMinute] = minute
        }
    }

    /** The theme chosen on the change-theme screen, the system's until one has been chosen. */
    fun currentTheme(): Flow<ThemeOption?> = mapped(6)
}

/** The session stored in these preferences. */
fun Preferences.toTokensHolder(): TokensHolder =
    TokensHolder(this[UserPreferences.token] ?: "", this[UserPreferences.refreshToken] ?: "")

/** The stored session's tokens. */
val Preferences.tokens: TokensHolder
    get() = toTokensHolder()

/** The CleverTap id last sent to the backend, null before the first. */
val Preferences.cleverTapId: String?
    get() = this[UserPreferences.lastSyncedClevertapId]

/** The AppsFlyer id last sent to the backend, null before the first. */
val Preferences.appsFlyerId: String?
    get() = this[UserPreferences.lastSyncedAppsFlyerId]
