/*
 * Exercises FileRepository.refreshSession against an in-process Backend, which setUp creates and
 * tearDown stops for each test. With no token the refresh yields null. After sign-in it fetches
 * the user and writes the subscription type to preferences. Later calls return the cached user
 * until force is true.
 */
package app.imagecache

import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.UserSessionHandler
import app.api.UserRemoteService
import app.api.UserService
import app.data.TokensHolder
import app.data.UpdateUserData
import app.settings.store.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user cache the screens read the signed-in user and its subscription from. */
@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theUserIsLoadedWhenTheCacheIsEmptyOrARefreshIsForced() = runBlocking {
        val session = TokensHolder()
        val cache = FileRepository(UserSessionHandler(UserService(backend.client)), DataStorageRepo(backend.preferences), session)
        // The token holder is still empty here, so there is no signed-in user and the refresh
        // gives null.
        assertNull(cache.refreshSession(force = false, delayRequests = true))

        // The token goes into the same holder the cache was built with, which is what lets the
        // next refresh reach the signed-in user.
        session.token = backend.signIn().token
        val name = backend.server.userOf(Backend.DEMO)!!["first_name"]
        assertEquals(name, cache.refreshSession(force = false, delayRequests = true)!!.firstName)
        // The refresh also stores the subscription type in preferences; the demo user is expected
        // as "Free".
        assertEquals("Free", backend.preferences.dataFlow().first()[UserPreferences.subscriptionType])

        UserRemoteService(backend.client).updateProfileData(UpdateUserData("Renamed", "User"))
        // The server now has the new name, but without force the cached first name comes back; the
        // force = true call below returns "Renamed".
        assertEquals(name, cache.refreshSession(force = false, delayRequests = true)!!.firstName)
        assertEquals("Renamed", cache.refreshSession(force = true, delayRequests = true)!!.firstName)
    }
}
