/*
 * Checks AddToPlaylistViewModel against a fresh Backend for each test, built from real
 * repositories and APIs over the backend's client. openDialog signs in, takes the first file of
 * category 1, preloads it into the image cache and builds the view model with that file's id and
 * product id in a SavedStateHandle. It then collects the view model's one-shot events into a list.
 * Tests drive the dialog only through the eventHandler in its current UI state. They wait with
 * awaitUntil for a state change or the first recorded event, and then compare the result with the
 * playlists the backend stored for the demo user.
 */
package com.torvitor.android.ui.screen.playlist.add

import addtoplaylist.state.AddToPlaylist
import addtoplaylist.state.Create
import addtoplaylist.state.CreateNewAction
import addtoplaylist.state.DragCancelAction
import android.content.Context
import androidx.lifecycle.SavedStateHandle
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
import app.main.SideRoute
import app.ui.color.ConfigService
import app.ui.color.DefaultColorState
import app.ui.color.ErrorState
import app.ui.color.NavigateWithArgument
import app.ui2.SosMessenger
import com.torvitor.android.ui.screen.playlist.awaitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddToPlaylistViewModelTest {
    /**
     * Recreated before each test and stopped after it, so every test starts with a server that
     * holds no playlists for the demo user.
     */
    private lateinit var backend: Backend
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new instance for each test and each test opens one dialog, so events.single()
     * asserts that exactly one event was emitted.
     */
    private val events = mutableListOf<ConfigService>()

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.stop()

    /** The dialog for the first file of category 1, opened by the signed-in demo user (unpaid). */
    private fun openDialog(): AddToPlaylistViewModel {
        val client = backend.client
        // The token from signIn goes into a new TokensHolder, which FileRepository receives as its
        // session.
        val session = TokensHolder().apply { token = runBlocking { backend.signIn() }.token }
        val cache = ImagePreloader(ImageCache(context))
        val file = runBlocking { CategoryApi(client).fetchCategory(1).data.products.first().files.first() }
        // The file goes into the cache before the view model is built, and the same cache is
        // passed to both PlaylistRepository and FilesRepositoryImpl.
        runBlocking { cache.preload(listOf(file)) }
        val storage = DataStorageRepo(backend.preferences)
        val viewModel = AddToPlaylistViewModel(
            PlaylistRepository(PlaylistApi(client), cache),
            FileRepository(UserSessionHandler(UserService(client)), storage, session),
            SavedStateHandle(mapOf("dareFileId" to file.id, "productId" to file.productId)),
            FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), cache),
            context,
            SosMessenger(backend.preferences),
            storage,
        )
        // The collector runs on Dispatchers.Main and appends events in emission order.
        GlobalScope.launch(Dispatchers.Main) { viewModel.event.collect { events.add(it) } }
        // Any non-null list counts as loaded, including an empty one; the creation test waits
        // separately for isNotEmpty.
        awaitUntil { viewModel.uiStateFlow.value.playlists != null }
        return viewModel
    }

    @Test
    fun anUnpaidUserIsSentToTheSubscription() {
        val viewModel = openDialog()
        assertFalse(viewModel.uiStateFlow.value.isSubscribed)

        // isSubscribed is false here, so the expected result of DragCancelAction is one navigation
        // to the subscription route.
        viewModel.uiStateFlow.value.eventHandler(DragCancelAction)
        awaitUntil { events.isNotEmpty() }

        assertEquals(SideRoute.SUBSCRIPTION, (events.single() as NavigateWithArgument).destination)
    }

    @Test
    fun aCreatedPlaylistIsListedAndTheFileAddedToIt() {
        val viewModel = openDialog()
        viewModel.uiStateFlow.value.eventHandler(CreateNewAction)
        awaitUntil { viewModel.uiStateFlow.value.isCreateNew }

        // A named Create must leave create mode and add exactly one playlist, named as given.
        viewModel.uiStateFlow.value.eventHandler(Create("Walks"))
        awaitUntil { viewModel.uiStateFlow.value.playlists!!.isNotEmpty() }
        assertFalse(viewModel.uiStateFlow.value.isCreateNew)
        val playlist = viewModel.uiStateFlow.value.playlists!!.single()
        assertEquals("Walks", playlist.name)

        // Adding the file emits DefaultColorState.INSTANCE as the only event and stores [fileId]
        // as that playlist's files on the server.
        viewModel.uiStateFlow.value.eventHandler(AddToPlaylist(playlist))
        awaitUntil { events.isNotEmpty() }

        assertEquals(DefaultColorState.INSTANCE, events.single())
        assertEquals(listOf(viewModel.fileId), backend.server.playlistsOf(Backend.DEMO).single()["files"])
    }

    @Test
    fun anEmptyNameIsRefusedAndShownAsAnError() {
        val viewModel = openDialog()
        viewModel.uiStateFlow.value.eventHandler(CreateNewAction)
        awaitUntil { viewModel.uiStateFlow.value.isCreateNew }

        // An empty name yields an ErrorState with the required-field message, keeps create mode on
        // and leaves the server with no playlists.
        viewModel.uiStateFlow.value.eventHandler(Create(""))
        awaitUntil { events.isNotEmpty() }

        assertEquals("The field name is required", (events.single() as ErrorState).exception.message)
        assertTrue(viewModel.uiStateFlow.value.isCreateNew)
        assertEquals(emptyList<Any>(), backend.server.playlistsOf(Backend.DEMO))
    }
}
