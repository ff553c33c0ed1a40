/*
 * Drives JalreVikViewModel through a file's details screen opened from the flow, over a fresh
 * ListScreens fixture that is stopped after each test. flowDetails builds the view model from
 * navigation arguments and waits on the main looper until its file has loaded. Each test then
 * sends one event through the state's eventHandler and watches the result: the screen events
 * gathered by screenEvents, the work queued for the file, or the server's record of downloads. The
 * premium action is checked both ways. For an unpaid user it only navigates to the subscription
 * screen and queues nothing, and for a paid one it downloads.
 */
package com.torvitor.android.ui.screen.jalrevik

import app.brinonex.detail.DareDetailConstants
import app.brinonex.detail.DownloadBarState
import app.brinonex.detail.FileActionEvent
import app.download.PremiumFileAction
import app.download.work.DownloadManager
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.NavigateWithArgument
import com.clevertap.android.sdk.CleverTapAPI
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A file's details reached from the flow (flow_file_details/...): premium actions need a subscriber. */
@RunWith(RobolectricTestRunner::class)
class JalreVikViewModelTest {
    /**
     * Rebuilt before every test, so no signed-in user, download or tracked event carries over from
     * one test to the next.
     */
    private lateinit var screens: ListScreens

    @Before
    fun setUp() {
        screens = ListScreens()
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * Builds the view model as if it had been navigated to with these arguments, then returns only
     * once dareFile is set, so callers can read it with !!.
     */
    private fun flowDetails(fileId: Long, productId: Int): JalreVikViewModel {
        // Blocks until category 3 has been fetched, so that fetch is done before the view model is
        // built.
        runBlocking { screens.categories.getCategoryById(3) }
        val viewModel = JalreVikViewModel(
            screens.arguments(
                "categoryName" to "Relax", "dareFileId" to fileId.toInt(), "isFileDetailsVisible" to true,
                "isCategoryFile" to false, "isFileFavorite" to false, "productId" to productId,
            ),
            screens.mediaController, screens.downloads, screens.userCache, screens.files, screens.products,
            screens.deepLinks, screens.tokens, screens.cleverTap,
        )
        awaitUntil { viewModel.uiStateFlow.value.dareFile != null }
        return viewModel
    }

    @Test
    fun withoutASubscriptionAPremiumFileAsksToSubscribe() {
        runBlocking { screens.signIn() }
        val viewModel = flowDetails(321, 32)
        val file = viewModel.uiStateFlow.value.dareFile!!
        // The false from isSubscribed is only checked after the user has reached the cache, so it
        // comes from the unpaid user and not from one still loading.
        awaitUntil { screens.userCache.currentUser != null }
        assertFalse(viewModel.isSubscribed)
        // Collecting starts before the event is sent, so the navigation the event causes cannot be
        // missed.
        val events = viewModel.screenEvents()

        viewModel.uiStateFlow.value.eventHandler(FileActionEvent(PremiumFileAction))
        awaitUntil { events.isNotEmpty() }
        assertSame(SideRoute.SUBSCRIPTION, (events.single() as NavigateWithArgument).destination)
        // No work info under the file's unique work name means no download was queued for it.
        assertTrue(screens.workManager.getWorkInfosForUniqueWork(DownloadManager.uniqueWorkName(file)).get().isEmpty())
    }

    @Test
    fun aSubscriberDownloadsAPremiumFile() {
        runBlocking { screens.signIn(paid = true) }
        val viewModel = flowDetails(321, 32)
        // Waits for the paid status first, because a premium action sent before it arrives would
        // be handled as if the user were unsubscribed.
        awaitUntil { viewModel.isSubscribed }

        viewModel.uiStateFlow.value.eventHandler(FileActionEvent(PremiumFileAction))
        // The file has a download status once its work is queued, and runDownloads then runs that
        // work.
        awaitUntil { screens.downloads.findStatus(viewModel.uiStateFlow.value.dareFile!!) != null }
        screens.runDownloads()
        awaitUntil { viewModel.uiStateFlow.value.downloadBarState == DownloadBarState.Downloaded }
        // The server recorded exactly one download for the demo user, file 321.
        assertEquals(listOf(321L), screens.server.downloadsOf(ListScreens.DEMO))
    }

    @Test
    fun playingAFileIsTrackedAndOpensTheAudioPlayer() {
        val viewModel = flowDetails(311, 31)
        val events = viewModel.screenEvents()

        viewModel.uiStateFlow.value.eventHandler(DareDetailConstants.PLAY)
        awaitUntil { events.isNotEmpty() }
        val event = events.single() as NavigateWithArgument
        assertSame(MainRoute.AUDIO_PLAYER, event.destination)
        // The player route's argument joins the file id and the product id with a slash, here 311
        // and 31.
        assertEquals("311/31", event.argument)
        assertEquals(311L, screens.mediaController.mediaStateFlow.value.id)
        // last picks the most recent play event, so earlier pushes of the same name do not affect
        // the check.
        val tracked = CleverTapAPI.getDefaultInstance(screens.context)!!.pushedEvents.last { it.name == "DARE_Wellness_Play" }
        assertEquals("The quiet harbour", tracked.properties["file_name"])
    }
}
