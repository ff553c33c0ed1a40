/*
 * Compose UI tests for the playlist screens, run under Robolectric against the in-process Backend.
 * The host rule runs before the compose rule and registers ComponentActivity with a launcher
 * filter. Each test signs in the demo user and builds the view model from real repositories over
 * the backend client. It hosts the screen in a NavHost, then clicks through it and checks both the
 * view model's state and what the stub server stored. await drives the main looper inside
 * waitUntil, and openAddToPlaylist is the setup the two dialog tests share.
 */
package app.routes

import addtoplaylist.state.CreateNewAction
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.FilesRepositoryImpl
import app.analytics.PlaylistRepository
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.PlaylistApi
import app.api.UserService
import app.data.TokensHolder
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.playback.MediaController
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.CategoryRepository
import app.forcelogin.ForceLoginController
import android.net.wifi.WifiManager
import app.ui2.SosMessenger
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.playlist.add.AddToPlaylistViewModel
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the playlist screens keep themselves, through the screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    /** The compose rule's host activity, which the app's manifest does not declare. */
    @get:Rule(order = 1)
    val host = TestRule { base, _ ->
        object : Statement() {
            // The activity and its MAIN/LAUNCHER filter are registered in the shadow package
            // manager before base.evaluate(), so they exist when the compose rule launches its
            // activity.
            override fun evaluate() {
                val activity = ComponentName(context, ComponentActivity::class.java)
                shadowOf(context.packageManager).addActivityIfNotPresent(activity)
                shadowOf(context.packageManager).addIntentFilterForActivity(
                    activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
                )
                base.evaluate()
            }
        }
    }

    /**
     * With order 2 this rule runs inside the host rule, so the activity is registered before the
     * compose rule launches it.
     */
    @get:Rule(order = 2)
    val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Lazy, so the backend starts only when a test first uses it; tearDown uses it as well and so
     * creates it even for a test that never did.
     */
    private val backend by lazy { Backend() }
    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper (the view models' coroutines) and the composition until [condition] holds. */
    private fun await(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * fetchSemanticsNodes on onAllNodes gives an empty list instead of failing, so it can be
     * polled until the text appears.
     */
    private fun waitForText(text: String) = await { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFileRemovedInEditModeIsSavedWithDone() {
        val client = backend.client
        val tokens = runBlocking { backend.signIn() }
        // The controller as the DI builds it, not connected to the media service: nothing plays here.
        val storage = DataStorageRepo(backend.preferences)
        val controller = MediaController(
            context, FileRepository(UserSessionHandler(UserService(client)), storage, tokens),
            AnalyticsTracker2(context, ForceLoginController(storage)), AnalyticsTracker(context),
            CategoryRepository(CategoryApi(client), ImageCache(context), ImagePreloader(ImageCache(context))),
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test"),
        )
        val repository = PlaylistRepository(PlaylistApi(client), ImagePreloader(ImageCache(context)))
        lateinit var files: List<DareFile>
        val playlist = runBlocking {
            // The first two files across the products of category 1 go into the playlist.
            files = CategoryApi(client).fetchCategory(1).data.products.flatMap { it.files }.take(2)
            // fetchPlaylist("Mornings") yields the playlist p, and both files are added to it
            // through the repository's playlistService before the screen opens.
            repository.fetchPlaylist("Mornings").also { p -> files.forEach { repository.playlistService.addFileToPlaylist(p.id, it) } }
        }
        // The view model finds the playlist through the "playlistId" key of the saved state.
        val viewModel = PlaylistDetailsViewModel(repository, SavedStateHandle(mapOf("playlistId" to playlist.id)), controller)
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "details") { composable("details") { PlaylistDetailsScreen(nav, viewModel) } }
        }
        // Both files must be in the UI state before the screen is touched.
        await { viewModel.uiStateFlow.value.files.size == 2 }

        compose.onNodeWithText("Edit").performClick()
        waitForText("Done")
        // The click target is the clickable node inside the row tagged playlist_file_0, the first
        // file; in edit mode this click removes it from the list.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("playlist_file_0"))).performClick()
        // At this point the removal is only in the view model's state; the server is checked only
        // after Done.
        await { viewModel.uiStateFlow.value.files.size == 1 }
        compose.onNodeWithText("Done").performClick()
        // After Done, the server's single playlist must hold just the second file's id.
        await { backend.server.playlistsOf(Backend.DEMO).single()["files"] == listOf(files[1].id) }

        assertEquals(listOf(files[1].id), viewModel.uiStateFlow.value.files.map { it.id })
    }

    /** The add-to-playlist dialog for the demo user (unpaid), over a host with the subscription route. */
    private fun openAddToPlaylist(): AddToPlaylistViewModel {
        val client = backend.client
        // The holder gets the signed-in token, so FileRepository loads the demo user.
        val session = TokensHolder().apply { token = runBlocking { backend.signIn() }.token }
        val cache = ImagePreloader(ImageCache(context))
        val file = runBlocking { CategoryApi(client).fetchCategory(1).data.products.first().files.first() }
        // The chosen file is preloaded into the cache that the playlist and file repositories
        // share.
        runBlocking { cache.preload(listOf(file)) }
        val storage = DataStorageRepo(backend.preferences)
        // The "dareFileId" and "productId" keys in the saved state pick the file that the dialog
        // adds.
        val viewModel = AddToPlaylistViewModel(
            PlaylistRepository(PlaylistApi(client), cache),
            FileRepository(UserSessionHandler(UserService(client)), storage, session),
            SavedStateHandle(mapOf("dareFileId" to file.id, "productId" to file.productId)),
            FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), cache),
            context,
            SosMessenger(backend.preferences),
            storage,
        )
        compose.setContent {
            val nav = rememberNavController()
            NavHost(nav, "add") {
                composable("add") { AddToPlaylistScreen(nav, viewModel) }
                // The subscription route shows only placeholder text, so a test can detect that
                // navigation by that text.
                composable("subscription/{isModal}") { Text("Subscription screen") }
            }
        }
        // The playlists must be loaded (non-null) before the dialog is handed back.
        await { viewModel.uiStateFlow.value.playlists != null }
        return viewModel
    }

    @Test
    fun anUnpaidUserCreatingAPlaylistIsSentToTheSubscription() {
        openAddToPlaylist()

        // The demo user is unpaid, so this tap is expected to navigate to the subscription
        // placeholder.
        compose.onNodeWithText("+ Create a new playlist").performClick()

        waitForText("Subscription screen")
    }

    @Test
    fun aBlankNameCreatesNoPlaylist() {
        val viewModel = openAddToPlaylist()
        // The create form is opened by sending CreateNewAction to the view model directly, since
        // the button sends an unpaid user to the subscription screen.
        viewModel.handleEvents(CreateNewAction)
        await { viewModel.uiStateFlow.value.isCreateNew }
        await { compose.onAllNodes(hasTestTag("playlist_name")).fetchSemanticsNodes().isNotEmpty() }

        // A name made only of spaces.
        compose.onNodeWithTag("playlist_name").performTextInput("   ")
        compose.onNodeWithText("+ Create a new playlist").performClick()
        // Nothing can be awaited for an event that should not happen, so the test idles, sleeps
        // 300 ms and idles again to give a wrongly created playlist time to reach the server.
        compose.waitForIdle()
        Thread.sleep(300)
        compose.waitForIdle()
        // The form stays open and the server holds no playlist for the demo user.
        assertTrue(viewModel.uiStateFlow.value.isCreateNew)
        assertEquals(emptyList<Any>(), backend.server.playlistsOf(Backend.DEMO))

        // The text is typed into the same field after the earlier spaces, which is why the stored
        // name is compared trimmed.
        compose.onNodeWithTag("playlist_name").performTextInput("Walks")
        compose.onNodeWithText("+ Create a new playlist").performClick()
        await { backend.server.playlistsOf(Backend.DEMO).isNotEmpty() }

        assertEquals("Walks", backend.server.playlistsOf(Backend.DEMO).single()["name"].toString().trim())

        // The dialog lists it (ComposeEventLambda kind 1), the name's field gone; the unpaid user's tap on it goes to the subscription.
        await { !viewModel.uiStateFlow.value.isCreateNew && compose.onAllNodes(hasTestTag("playlist_name")).fetchSemanticsNodes().isEmpty() }
        // The match is by substring, so the row is found even if its text holds more than the
        // name.
        await { compose.onAllNodes(hasText("Walks", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Walks", substring = true)).performClick()
        waitForText("Subscription screen")
    }
}
