/*
 * Checks ProductListViewModel over the ListScreens fixture for three category ids: 3 with
 * products, 99 that the server rejects, and 1 whose first product holds an audio and a video file.
 * productList builds the view model with the route arguments, with isFileDetailsVisible always
 * true, and drives it to ON_CREATE at once. Each test then waits for the category or for an event.
 * Events come from screenEvents and are recorded from the moment it is called.
 */
package com.torvitor.android.ui.screen.productlist

import androidx.lifecycle.Lifecycle
import app.playlist.details.LifecycleEventHandler
import app.errors.AppException
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's product list (product_list/{categoryId}/{categoryName}/{isFileDetailsVisible}). */
@RunWith(RobolectricTestRunner::class)
class ProductListViewModelTest {
    private lateinit var screens: ListScreens

    @Before
    fun setUp() {
        screens = ListScreens()
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * ON_CREATE is sent through LifecycleEventHandler with a null owner right after construction,
     * and every test then waits for the load that follows.
     */
    private fun productList(categoryId: Int, name: String) = ProductListViewModel(
        screens.mediaController, screens.categories, screens.products, screens.tokens,
        screens.arguments("categoryId" to categoryId, "categoryName" to name, "isFileDetailsVisible" to true),
    ).also { LifecycleEventHandler(2, it)(null, Lifecycle.Event.ON_CREATE) }

    @Test
    fun theCategorysProductsLoadAndAProductOpensItsPageOfFiles() {
        val viewModel = productList(3, "Relax")
        awaitUntil { viewModel.uiState.value.category != null }
        // Category 3 must list products 31 and 32, in that order.
        assertEquals(listOf(31, 32), viewModel.uiState.value.category!!.products.map { it.id })
        assertSame(ColorStateVariant.primary, viewModel.uiState.value.screenState)

        val events = viewModel.screenEvents()
        // The argument is product id, category id, category name and flag joined by slashes:
        // product 32 in category 3 named Relax with true gives 32/3/Relax/true.
        viewModel.loadProducts(32)
        awaitUntil { events.isNotEmpty() }
        val event = events.single() as NavigateWithArgument
        assertSame(MainRoute.FILE_LIST, event.destination)
        assertEquals("32/3/Relax/true", event.argument)
    }

    @Test
    fun aCategoryTheServerDoesNotKnowShowsTheErrorAndNoProducts() {
        // For unknown category 99 the view model emits one ErrorDialog holding an AppException,
        // keeps category null and leaves screenState primary.
        val viewModel = productList(99, "Gone")
        val events = viewModel.screenEvents()
        awaitUntil { events.isNotEmpty() }
        assertTrue((events.single() as ErrorDialog).exception is AppException)
        assertNull(viewModel.uiState.value.category)
        assertSame(ColorStateVariant.primary, viewModel.uiState.value.screenState)
    }

    @Test
    fun anAudioFilePlaysInTheMediaControllerAndAVideoOpensTheVideoPlayer() {
        val viewModel = productList(1, "Start here")
        awaitUntil { viewModel.uiState.value.category != null }
        // The test takes the first product's file 0 as the audio file and file 1 as the video
        // file.
        val (audio, video) = viewModel.uiState.value.category!!.products.first().files.let { it[0] to it[1] }
        // Recording starts before the audio click, so the later single() also proves that playing
        // audio emitted no event.
        val events = viewModel.screenEvents()

        // Audio plays in the shared controller with the file's fileUrl, and playingData.fileId
        // follows it.
        viewModel.playFile(audio)
        awaitUntil { screens.mediaController.mediaStateFlow.value.id == audio.id }
        assertEquals(audio.fileUrl, screens.mediaController.mediaStateFlow.value.url)
        assertEquals(audio.id, viewModel.uiState.value.playingData.fileId)

        viewModel.playFile(video)
        awaitUntil { events.isNotEmpty() }
        val event = events.single() as NavigateWithArgument
        assertSame(SideRoute.VIDEO_PLAYER, event.destination)
        // A video opens VIDEO_PLAYER with an argument that begins with the video's id and a slash.
        assertTrue(event.argument.startsWith("${video.id}/"))
    }
}
