package app.analytics

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.UserRemoteService
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.rest.RestClient
import app.settings.store.UserPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.TemporaryFolder
import stubserver.StubServer

/** The stub server and the app's client over a fresh DataStore, built as the DI builds them. */
class Backend(folder: TemporaryFolder) {
    val server = StubServer().apply { start(0) }
    val preferences = UserPreferences(PreferenceDataStoreFactory.create { folder.newFile("user.preferences_pb") })
    val client = RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences)

    init {
        // The store makes its file in the test's folder on its first read. The client's session
        // reader reads in the background and may come after a short test has ended and its folder
        // is gone (an uncaught IOException that fails a later test): the store is read here.
        runBlocking { preferences.getSession().first() }
    }

    /** Signs the seeded account in as the auth screen does, and waits for the session to be stored. */
    suspend fun signIn(): TokensHolder {
        val tokens = AuthRepository(UserRemoteService(client)).signInWithEmail(DEMO, "demo1234")
        while (preferences.getSession().first().token != tokens.token) delay(10)
        return tokens
    }

    fun stop() = server.stop()

    companion object {
        const val DEMO = "demo@example.com"
    }
}
