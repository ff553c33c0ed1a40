/*
 * Builds FileListViewModel over ListScreens' shared media controller, repositories and tokens,
 * with navigation arguments for one product, and checks what its file rows do. fileList sends an
 * ON_CREATE lifecycle event into each new view model and waits until its UI state holds a product,
 * so every test starts from loaded files. screenEvents and awaitUntil are the shared screen-test
 * helpers that capture events and wait on a condition.
 */
package com.torvitor.android.ui.screen.filelist

import androidx.lifecycle.Lifecycle
import app.playlist.details.LifecycleEventHandler
import app.main.MainRoute
import app.main.SideRoute
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's files (file_list/{productId}/{categoryId}/{categoryName}/{isFileDetailsVisible}). */
@RunWith(RobolectricTestRunner::class)
class FileListViewModelTest {
    private lateinit var screens: ListScreens

    @Before
    fun setUp() {
        screens = ListScreens()
    }

    @After
    fun tearDown() = screens.stop()

    private fun fileList(productId: Int) = FileListViewModel(
        screens.mediaController, screens.categories, screens.products, screens.tokens,
        screens.arguments("productId" to productId, "categoryId" to 3, "categoryName" to "Relax", "isFileDetailsVisible" to true),
    ).also { viewModel ->
        LifecycleEventHandler(13, viewModel)(null, Lifecycle.Event.ON_CREATE)
        awaitUntil { viewModel.uiStateRef.value.product != null }
    }

    @Test
    fun theProductsFilesLoadAndARowOpensItsDetails() {
        val viewModel = fileList(31)
        val files = viewModel.uiStateRef.value.product!!.files
        assertEquals(listOf(311L, 312L), files.map { it.id })
        // The event list is taken before navigate is called, so the navigation event it sends is
        // captured.
        val events = viewModel.screenEvents()

        viewModel.navigate(files.first())
        awaitUntil { events.isNotEmpty() }
        val event = events.single() as NavigateWithArgument
        assertSame(MainRoute.FILE_DETAILS, event.destination)
        // The expected argument starts with the category name Relax and file id 311 from the first
        // row, and ends with product id 31 from fileList's arguments.
        assertEquals("Relax/311/true/false/false/31", event.argument)
    }

    @Test
    fun aFreeFilePlaysAndALockedOneAsksToSubscribe() {
        // Signs in before either view model is built. Then product 31's first file plays, while
        // product 32's first file leads to the subscription route instead.
        runBlocking { screens.signIn() }
        val free = fileList(31)
        free.onAction(free.uiStateRef.value.product!!.files.first())
        awaitUntil { screens.mediaController.mediaStateFlow.value.id == 311L }
        assertEquals(311L, free.uiStateRef.value.playingData.fileId)

        val locked = fileList(32)
        val events = locked.screenEvents()
        locked.onAction(locked.uiStateRef.value.product!!.files.first())
        awaitUntil { events.isNotEmpty() }
        assertSame(SideRoute.SUBSCRIPTION, (events.single() as NavigateWithArgument).destination)
        // The controller still holds file 311 from the free product, so the locked tap started no
        // playback.
        assertEquals(311L, screens.mediaController.mediaStateFlow.value.id)
    }
}
