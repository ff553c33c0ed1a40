package app.rest

import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.settings.store.ClearSessionAction
import app.settings.store.SavePairSetting
import app.settings.store.UserPreferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Holds the current tokens in memory and builds the anonymous and authenticated HTTP clients.
 */
class RestClient(
    private val baseUrlHolder: BaseUrlHolder,
    val languageTagHolder: LanguageTagHolder,
    val dataStorage: UserPreferences
) {

    var session: TokensHolder = TokensHolder()

    /**
     * Built before the init block and before anonymousClient, so it sees this client with a null
     * session.
     */
    private val authenticatedClient = RequestHelper.createClient(authenticated = true, client = this)

    init {
        // The stored session is read before the clients are built: the token client installs its
        // Auth plugin only for a stored session (a returning user's calls went out without a token).
        session = runBlocking { dataStorage.getSession().first() }
        // Keeps the in-memory session in step with every value the preference store emits.
        CoroutineBuilders.launch {
            dataStorage.getSession()
                .collect { tokensHolder ->
                    session = tokensHolder
                }
        }

    }

    var anonymousClient = RequestHelper.createClient(authenticated = false, client = this)

    /**
     * Sets an empty TokensHolder rather than null after clearing storage.
     */
    suspend fun clearSession() {
        dataStorage.dataStore.edit(
            ClearSessionAction()
        )
        session = TokensHolder()
    }

    /**
     * Writes to storage first, then updates memory, so memory only changes after the write
     * returns.
     */
    suspend fun saveSession(tokensHolder: TokensHolder) {
        dataStorage.dataStore.edit(
            SavePairSetting(tokensHolder, null) as suspend (MutablePreferences) -> Unit
        )
        session = tokensHolder
    }

    /** The client without the bearer Auth plugin: token refresh and file downloads. */
    val httpClient: HttpClient
        get() = authenticatedClient

    /** The client API calls that need the user go through. */
    val http: HttpClient
        get() = anonymousClient

    fun endpointUrl(path: String): String = buildUrl(path)

    /** A JSON call of [httpMethod] to [path] with [params] as its query, decoded as [T]. */
    suspend inline fun <reified T> request(path: String, httpMethod: HttpMethod, params: Map<String, Any?>): T =
        anonymousClient.request(buildUrl(path)) {
            method = httpMethod
            contentType(ContentType.Application.Json)
            params.forEach { (key, value) -> parameter(key, value) }
        }.body()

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
        // The anonymous client is rebuilt right away, without waiting for the launched write, so
        // it is built on the new session.
        session = tokensHolder ?: TokensHolder()
        anonymousClient = RequestHelper.createClient(authenticated = false, client = this)
    }

}
