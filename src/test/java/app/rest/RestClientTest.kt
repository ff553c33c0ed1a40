/*
 * Integration tests of RestClient and its service classes against the stub server, each with a
 * fresh temporary DataStore. signIn logs in the demo user, saves the tokens and waits until the
 * session appears in preferences. The tests cover an authorised call, refreshing after the server
 * expires access tokens, clearing the session when the refresh is refused, and mapping error
 * answers to exception types. The last test answers every path from a JDK HttpServer with a
 * plain-text 500.
 */
package app.rest

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api.CategoryApi
import app.api.FileApi
import app.data.AvailabilityType
import app.api.UserRemoteService
import app.api.UserService
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.ResultCode
import app.errors.ApiException
import app.errors.ForbiddenException
import app.errors.UnauthorizedException
import app.request.RequestLogin
import com.sun.net.httpserver.HttpServer
import app.settings.store.UserPreferences
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The backend client against the stub server, as the app builds it (RestClient over its DataStore). */
@RunWith(RobolectricTestRunner::class)
class RestClientTest {
    private val server = StubServer()
    private lateinit var preferences: UserPreferences
    private lateinit var client: RestClient

    @Before
    fun setUp() {
        server.start(0)
        preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        client = RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences)
    }

    @After
    fun tearDown() = server.stop()

    private suspend fun signIn() {
        val users = UserRemoteService(client)
        // The data of the login answer is what gets stored as the session.
        users.saveTokens(users.login(RequestLogin("demo@example.com", "demo1234")).data)
        // the session is stored by a launched write; wait for it as the app's next screen does
        while (preferences.getSession().first().token.isEmpty()) delay(10)
    }

    @Test
    fun signingInStoresTokensAndAnAuthorisedCallSucceeds() = runBlocking {
        signIn()
        assertTrue(preferences.getSession().first().refreshToken.isNotEmpty())
        assertEquals("demo@example.com", UserService(client).getProfile().data.email)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        signIn()
        // The access token from before expiry is kept so the loop below can tell when a new one
        // has been stored.
        val before = preferences.getSession().first().token
        server.expireAccessTokens()
        // This single call succeeds even though the access token has expired, so the client has to
        // refresh and retry within it.
        assertEquals("demo@example.com", UserService(client).getProfile().data.email)
        // The refreshed session is stored by a launched write.
        withTimeout(5_000) { while (preferences.getSession().first().token == before) delay(10) }
    }

    @Test
    fun aRefusedRefreshClearsTheSession() = runBlocking {
        signIn()
        // Logging out first means the server refuses the refresh token, so the refresh set off by
        // the expired access token fails.
        UserRemoteService(client).logout()
        server.expireAccessTokens()
        try {
            UserService(client).getProfile()
            // Reaching this line means the profile call succeeded, which fails the test; an
            // UnauthorizedException is the expected path.
            throw AssertionError("a signed-out session reached the profile")
        } catch (e: UnauthorizedException) {
        }
        // The stored session is cleared by a later write: this waits for the refresh token to
        // empty, then checks that the client's in-memory token is empty too.
        while (preferences.getSession().first().refreshToken.isNotEmpty()) delay(10)
        assertEquals("", client.session.token)
    }

    @Test
    fun errorAnswersMapToTheCodesExceptions() = runBlocking {
        try {
            UserRemoteService(client).login(RequestLogin("demo@example.com", "wrong"))
            throw AssertionError("signed in with a wrong password")
        } catch (e: ApiException) {
            // A wrong password has to surface as an ApiException with kind 0.
            assertEquals(0, e.kind)
        }
        try {
            // Before any sign-in, the profile call has to throw UnauthorizedException.
            UserService(client).getProfile()
            throw AssertionError("an anonymous client read a profile")
        } catch (e: UnauthorizedException) {
        }
        signIn()
        // The first file of category 4 is expected to be Premium, and fetching it as the unpaid
        // demo user has to throw ForbiddenException.
        val masterclass = CategoryApi(client).fetchCategory(4).data
        val file = masterclass.products.first().files.first()
        assertEquals(AvailabilityType.Premium, file.available)
        try {
            FileApi(client).fetchFiles(file.id, file.productId, masterclass.id, ResultCode.None)
            throw AssertionError("an unpaid user opened a premium file")
        } catch (e: ForbiddenException) {
        }
    }

    /** An error answer whose body is not the backend's JSON (a proxy's plain-text 500) still throws by its status. */
    @Test
    fun aPlainTextErrorAnswerThrowsByItsStatus() = runBlocking {
        // Port 0 picks a free port, and a backlog of 0 leaves the system default.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange ->
            val body = "Internal Server Error".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/plain")
            // The declared length matches the body exactly, so the client gets a complete
            // plain-text answer with status 500.
            exchange.sendResponseHeaders(500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        proxy.start()
        try {
            // A separate client points at this server's /api/ base but shares the same
            // preferences.
            val behindProxy = RestClient(BaseUrlHolder().apply { address = "http://127.0.0.1:${proxy.address.port}/api/" }, LanguageTagHolder(), preferences)
            try {
                CategoryApi(behindProxy).fetchCategory(1)
                throw AssertionError("a failed answer was read as data")
            } catch (e: ApiException) {
                // The failure is expected as kind 3, decided by the status because the body is not
                // JSON.
                assertEquals(3, e.kind)
            }
        } finally {
            // Stopping with a delay of 0 happens in finally, so a failed assertion still frees the
            // port.
            proxy.stop(0)
        }
    }
}
