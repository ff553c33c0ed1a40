/*
 * Builds a stub server and a RestClient over a fresh DataStore-backed preferences store, with
 * signIn storing a session that later calls send. Tests construct one per test and call stop
 * afterwards.
 */
package app.analytics

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.UserRemoteService
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.rest.RestClient
import app.settings.store.UserPreferences
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import stubserver.StubServer

/** The stub server and the app's client over a fresh DataStore, built as the DI builds them. */
class Backend {
    /**
     * Starting on port 0 lets the server pick a free port, which baseUrl then reports to the
     * client.
     */
    val server = StubServer().apply { start(0) }
    // The store's file outlives the test: the app's background reads and writes may end after it.
    val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
    /**
     * The client takes its base URL from the holder and its session from preferences, so the token
     * signIn stores authenticates every later call.
     */
    val client = RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences)

    /** Signs the seeded account in as the auth screen does, and waits for the session to be stored. */
    suspend fun signIn(): TokensHolder {
        val tokens = AuthRepository(UserRemoteService(client)).signInWithEmail(DEMO, "demo1234")
        // The session write is launched rather than awaited, so this polls every 10 ms until the
        // stored token matches.
        while (preferences.getSession().first().token != tokens.token) delay(10)
        return tokens
    }

    fun stop() = server.stop()

    companion object {
        const val DEMO = "demo@example.com"
    }
}
