/*
 * Tests AuthRepository over a client bound to the stub server: an email session that logout ends,
 * and a Google sign-in that opens a server account. Session writes are asynchronous, so each test
 * polls the stored session before calling the server. tearDown clears the Google test account and
 * stops the server.
 */
package app.analytics

import app.api.UserRemoteService
import app.api.UserService
import app.errors.UnauthorizedException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var auth: AuthRepository

    @Before
    fun setUp() {
        backend = Backend()
        auth = AuthRepository(UserRemoteService(backend.client))
    }

    @After
    fun tearDown() {
        GoogleSignIn.setTestAccount(null)
        backend.stop()
    }

    @Test
    fun signingInKeepsTheSessionAndSigningOutDropsIt() = runBlocking {
        backend.signIn()
        assertEquals(Backend.DEMO, UserService(backend.client).getProfile().data.email)

        auth.logout()
        // Logout clears the stored token through a launched write; polling every 10 ms waits for
        // it before the next call.
        while (backend.preferences.getSession().first().token.isNotEmpty()) delay(10)
        // Only UnauthorizedException passes; a successful read reaches fail.
        try {
            UserService(backend.client).getProfile()
            fail("a signed-out client read the profile")
        } catch (e: UnauthorizedException) {
        }
    }

    @Test
    fun aGoogleSignInOpensAnAccountForTheGoogleUser() = runBlocking {
        // Registers a Google test account that signInWithGoogle then sends to the server.
        val account = GoogleSignIn.setTestAccount("walker@example.com")!!
        val tokens = auth.signInWithGoogle(account)
        // the session is stored by a launched write, as after an email sign-in
        while (backend.preferences.getSession().first().token != tokens.token) delay(10)

        // The server keys the new account by email and records the Google id; the first name comes
        // from the address's local part, "walker".
        val user = backend.server.userOf("walker@example.com")!!
        assertEquals(account.id, user["google_id"])
        assertEquals("walker", user["first_name"])
        assertEquals("walker@example.com", UserService(backend.client).getProfile().data.email)
    }
}
