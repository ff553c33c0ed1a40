/*
 * Drives the profile view model against the stub backend and an in-memory Room database, building
 * it through profile() only after each test has seeded what it needs. setUp makes a fresh
 * AccountKit and database per test, and tearDown undoes the Facebook login before closing the
 * database and stopping the kit. The tests seed data through the API clients or the DAO, then
 * start loading or launch a coroutine body. Because the view model fills its state asynchronously,
 * every test polls with kit.awaitUntil before asserting.
 */
package app.account

import android.net.wifi.WifiManager
import app.analytics.AnalyticsTracker
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DownloadsRepository
import app.analytics.ExternalLinksHandler
import app.analytics.PlaylistRepository
import app.analytics.ProductFileRepository
import app.api.CategoryApi
import app.api.ContentRemoteSource
import app.api.DareFileRemoteSource
import app.api.PlaylistApi
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.product.ProductFileDb
import app.network.NetworkObserver
import app.playback.MediaController
import app.request.RequestDownloads
import app.request.RequestFacebookLogin
import app.ui.color.ProfileUser
import app.profile.ProfileRefresher
import app.settings.store.UserPreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.room.Room
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapper.DOWNLOADED
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.torvitor.android.data.source.local.database.AppDatabase

/** The profile: the signed-in user, their playlists and downloads, the Facebook picture's address. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var kit: AccountKit
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        kit = AccountKit()
        // The database lives in memory until tearDown closes it, so each test starts with no
        // stored downloads.
        database = Room.inMemoryDatabaseBuilder(kit.context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        // The Facebook test account and login are cleared first, so a login made in one test never
        // reaches the next.
        LoginManager.setTestAccount(null)
        LoginManager.getInstance().logOut()
        database.close()
        kit.stop()
    }

    /**
     * Wires the view model by hand from the kit's shared pieces and from fresh repositories over
     * the same backend client and database. What a test seeds through that client or DAO is
     * therefore exactly what the view model reads. The one CategoryRepository is shared by the
     * MediaController and the view model.
     */
    private fun profile(): ProfileViewModel = with(kit) {
        val images = ImagePreloader(ImageCache(context))
        val categories = CategoryRepository(CategoryApi(backend.client), ImageCache(context), images)
        // MediaController takes a Wi-Fi lock in its constructor; here it is only created, never
        // acquired.
        val wifiLock = (context.getSystemService(android.content.Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test")
        ProfileViewModel(
            context, userCache, cleverTap, AnalyticsTracker(context), auth, storage,
            DownloadsRepository(DareFileRemoteSource(backend.client), images), ProductFileRepository(database.productFileDao()), files,
            backend.preferences, MediaController(context, userCache, cleverTap, AnalyticsTracker(context), categories, wifiLock),
            language, ExternalLinksHandler(ContentRemoteSource(backend.client, images)), NetworkObserver(context), userSession,
            categories, PlaylistRepository(PlaylistApi(backend.client), images),
        )
    }

    @Test
    fun theUserTheirPlaylistsAndTheirDownloadsLoad() {
        // Signing in comes first because the seeding calls below need the stored session.
        kit.signIn()
        runBlocking {
            // Seeds one playlist and one recorded download, of the first file of category 1, on
            // the stub server.
            PlaylistApi(kit.backend.client).createPlaylist("Mornings")
            val category = CategoryApi(kit.backend.client).fetchCategory(1).data
            val file = category.products.first().files.first()
            DareFileRemoteSource(kit.backend.client).downloadFile(file.id, RequestDownloads(file.productId, category.id, file.type))
        }
        val viewModel = profile()
        viewModel.loadInitialData()
        // Waits for all three parts, since asserting earlier could see the initial empty state.
        kit.awaitUntil {
            val state = viewModel.state.value
            state.profileUser == ProfileUser.SUCCESS && state.playlists.isNotEmpty() && state.categories.isNotEmpty()
        }

        val state = viewModel.state.value
        assertEquals(Backend.DEMO, state.user!!.email)
        assertEquals(listOf("Mornings"), state.playlists.map { it.name })
        // The single download category counts the one download recorded above.
        assertEquals(1, state.categories.single().filesCount)
    }

    /** A download category counts the stored downloads of the app's language, not those kept under another language. */
    @Test
    fun aDownloadCategoryCountsTheDownloadsOfTheAppsLanguage() {
        kit.signIn()
        // Reads the app's stored language so that one row matches it and the other, with a
        // suffixed locale, does not.
        val language = kit.language.readStoredValue()
        runBlocking {
            // Both rows are DOWNLOADED and share download category id 7, differing only in id and
            // locale, so the count isolates the language filter.
            listOf(1L to language, 2L to "$language-other").forEach { (id, locale) ->
                database.productFileDao().insert(ProductFileDb(id, locale, "f$id.mp3", "f$id.mp3", "File $id", "", "60", 1, null, 1, "/f$id.mp3", 0, 1, 0, DOWNLOADED, 7, "Sleep", ""))
            }
        }
        val viewModel = profile()
        viewModel.loadInitialData()
        kit.awaitUntil { viewModel.state.value.categories.any { it.id == 7 } }

        // Counts 1, not 2: the row stored under the other locale is left out.
        assertEquals(1, viewModel.state.value.categories.single { it.id == 7 }.filesCount)
    }

    @Test
    fun aFacebookUserGetsTheirGraphPictureAddress() {
        LoginManager.setTestAccount("fan@example.com")
        // Logging in with the test account on a Robolectric activity sets the current access
        // token, whose userId names the Graph picture.
        LoginManager.getInstance().logIn(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), null)
        val facebookId = AccessToken.getCurrentAccessToken()!!.userId
        // The tokens from the Facebook sign-in are put into kit.tokens so the view model's
        // requests carry them.
        kit.tokens.token = runBlocking {
            val tokens = kit.auth.signInWithFacebook(RequestFacebookLogin(facebookId, "fan@example.com", "Fan", "Club"))
            // The session is stored by a launched write; the profile reads it from there.
            while (kit.backend.preferences.getSession().first().token != tokens.token) delay(10)
            tokens
        }.token
        val viewModel = profile()
        // loadInitialData is never called here; the wait relies on avatarUri being filled after
        // construction alone.
        kit.awaitUntil { viewModel.state.value.avatarUri != null }

        // The expected address is the Graph picture of that Facebook user id at 256 by 256.
        assertEquals(
            "https://graph.facebook.com/$facebookId/picture?width=256&height=256",
            viewModel.state.value.avatarUri.toString(),
        )
    }

    /** Rating five (ProfileRefresher, a compiled coroutine body) writes the rate-us flag into the preferences through its suspended edit. */
    @Test
    fun ratingFiveMarksTheRateUsShown() {
        val viewModel = profile()
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = ProfileRefresher(viewModel, null) as suspend CoroutineScope.() -> Unit)
        // A missing key reads as null, which never equals true, so the wait only ends once the
        // edit has landed in the DataStore.
        kit.awaitUntil { runBlocking { viewModel.userCacheController.dataStore.data.first()[UserPreferences.isRateUsShown] } == true }
    }
}
