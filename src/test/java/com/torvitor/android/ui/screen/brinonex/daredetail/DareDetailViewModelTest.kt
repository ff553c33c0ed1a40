/*
 * Tests DareDetailViewModel over a fresh ListScreens fixture. Each test first fetches category 3
 * and builds the view model with the navigation arguments for a Relax file, then waits for the
 * file to load. It then sends events through the state's eventHandler and checks the media
 * controller, download status, WorkManager's queue, the server's download log or the single
 * navigation event.
 */
package com.torvitor.android.ui.screen.brinonex.daredetail

import app.brinonex.detail.DownloadBarState
import app.brinonex.detail.FileActionEvent
import app.download.FreeFileAction
import app.download.PremiumFileAction
import app.download.work.DownloadManager
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A file's details (file_details/...): the file loads from what the list loaded; a download runs
 * only where the user may have the file, and an unpaid user on a premium file is asked to
 * subscribe instead.
 */
@RunWith(RobolectricTestRunner::class)
class DareDetailViewModelTest {
    /**
     * Recreated for every test, and tearDown stops it, so sign-ins and downloads don't carry over.
     */
    private lateinit var screens: ListScreens

    @Before
    fun setUp() {
        screens = ListScreens()
    }

    @After
    fun tearDown() = screens.stop()

    /** The details of [fileId] in product [productId] of Relax, opened from its product list. */
    private fun details(fileId: Long, productId: Int): DareDetailViewModel {
        // Category 3 is fetched before the view model is built, and the details load depends on
        // what that fetch stores.
        runBlocking { screens.categories.getCategoryById(3) }
        val viewModel = DareDetailViewModel(
            screens.arguments(
                "categoryName" to "Relax", "dareFileId" to fileId.toInt(), "isFileDetailsVisible" to true,
                "isCategoryFile" to false, "isFileFavorite" to false, "productId" to productId,
            ),
            screens.mediaController, screens.downloads, screens.userCache, screens.files, screens.products,
            screens.deepLinks, screens.tokens,
        )
        // Blocks until dareFile arrives, so every test starts with a loaded file.
        awaitUntil { viewModel.state.value.dareFile != null }
        return viewModel
    }

    @Test
    fun playPauseStartsTheFileInTheMediaController() {
        // File 311 of product 31 is the file the tests download as free, and 321 of product 32 the
        // premium one.
        val viewModel = details(311, 31)

        viewModel.state.value.eventHandler(DareDetailEvent.PlayPause)
        // The controller's state must carry this file's id, and then its URL.
        awaitUntil { screens.mediaController.mediaStateFlow.value.id == 311L }
        assertEquals(viewModel.state.value.dareFile!!.fileUrl, screens.mediaController.mediaStateFlow.value.url)
    }

    @Test
    fun anUnpaidUserOnAPremiumFileIsAskedToSubscribeAndNothingDownloads() {
        runBlocking { screens.signIn() }
        val viewModel = details(321, 32)
        val file = viewModel.state.value.dareFile!!
        assertEquals("Relax", viewModel.state.value.title)
        val events = viewModel.screenEvents()

        // A download click and then a premium action must together send exactly one event, which
        // single enforces.
        viewModel.state.value.eventHandler(DareDetailEvent.DownloadClick)
        viewModel.state.value.eventHandler(FileActionEvent(PremiumFileAction))
        awaitUntil { events.isNotEmpty() }
        val prompt = events.single() as NavigateWithArgument
        assertSame(SideRoute.SUBSCRIPTION, prompt.destination)
        // Neither a download status nor unique work under the file's name may exist, so nothing
        // was queued.
        assertNull(screens.downloads.findStatus(file))
        assertTrue(screens.workManager.getWorkInfosForUniqueWork(DownloadManager.uniqueWorkName(file)).get().isEmpty())
    }

    @Test
    fun aSignedOutUserOnAPremiumFileIsAskedToSignIn() {
        // No signIn here, so the premium action must lead to the sign-in route instead.
        val viewModel = details(321, 32)
        val events = viewModel.screenEvents()

        viewModel.state.value.eventHandler(FileActionEvent(PremiumFileAction))
        awaitUntil { events.isNotEmpty() }
        assertSame(MainRoute.AUTH, (events.single() as NavigateWithArgument).destination)
    }

    @Test
    fun anUnpaidUserDownloadsAFreeFile() {
        runBlocking { screens.signIn() }
        val viewModel = details(311, 31)
        val file = viewModel.state.value.dareFile!!

        viewModel.state.value.eventHandler(FileActionEvent(FreeFileAction))
        // The status appears when the download is queued, and runDownloads then runs the queued
        // work.
        awaitUntil { screens.downloads.findStatus(file) != null }
        screens.runDownloads()
        awaitUntil { viewModel.state.value.downloadBarState == DownloadBarState.Downloaded }
        // The server logged exactly one download for the demo user, of this file.
        assertEquals(listOf(file.id), screens.server.downloadsOf(ListScreens.DEMO))
    }

    @Test
    fun aPaidUserDownloadsAPremiumFile() {
        runBlocking { screens.signIn(paid = true) }
        val viewModel = details(321, 32)
        val file = viewModel.state.value.dareFile!!

        viewModel.state.value.eventHandler(FileActionEvent(PremiumFileAction))
        awaitUntil { screens.downloads.findStatus(file) != null }
        screens.runDownloads()
        awaitUntil { viewModel.state.value.downloadBarState == DownloadBarState.Downloaded }
        assertEquals(listOf(file.id), screens.server.downloadsOf(ListScreens.DEMO))
    }
}
