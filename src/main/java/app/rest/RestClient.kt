package app.rest

import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.settings.store.ClearSessionAction
import app.settings.store.SavePairSetting
import app.settings.store.UserPreferences

/**
 * Holds the current tokens in memory and builds the anonymous and authenticated HTTP clients.
 */
class RestClient(
    private val baseUrlHolder: BaseUrlHolder,
    private val languageTagHolder: LanguageTagHolder,
    private val dataStorage: UserPreferences
) {

    private var session: TokensHolder? = null

    /**
     * Built before the init block and before anonymousClient, so it sees this client with a null
     * session.
     */
    private val authenticatedClient = RequestHelper.createClient(authenticated = true, client = this)

    init {
        // Keeps the in-memory session in step with every value the preference store emits.
        CoroutineBuilders.launch {
            dataStorage.getSession()
                .collect { tokensHolder ->
                    session = tokensHolder
                }
        }

    }

    private var anonymousClient = RequestHelper.createClient(authenticated = false, client = this)

    /**
     * Sets an empty TokensHolder rather than null after clearing storage.
     */
    suspend fun clearSession() {
        dataStorage.dataStore.updateData {
            ClearSessionAction()
        }
        session = TokensHolder()
    }

    /**
     * Writes to storage first, then updates memory, so memory only changes after the write
     * returns.
     */
    suspend fun saveSession(tokensHolder: TokensHolder) {
        dataStorage.dataStore.updateData {
            SavePairSetting(tokensHolder)
        }
        session = tokensHolder
    }

    fun buildUrl(path: String): String {
        return StringFormatter.join(baseUrlHolder.url, path)
    }

    /**
     * Null clears the session and anything else saves it. Storage is written in a launched
     * coroutine, so it may finish after this returns.
     */
    fun updateSession(tokensHolder: TokensHolder?) {
        logd(tag = "RestClient") { tokensHolder }
        CoroutineBuilders.launch {
            tokensHolder?.let { saveSession(tokensHolder = it) } ?: clearSession()
        }
        // The anonymous client is rebuilt right away, without waiting for the launched write.
        anonymousClient = RequestHelper.createClient(authenticated = false, client = this)
    }

}
