/*
 * Checks PriveDorViewModel for product 51 in category 5 over the shared ListScreens fixture.
 * challenge builds the view model and waits until its product has loaded. The paid test signs in
 * with paid = true and gives the view model a real Playback controller. The unpaid test keeps the
 * fixture's own mediaController. The Playback field is nullable because only one test creates it,
 * and tearDown releases it before stopping the fixture.
 */
package com.torvitor.android.ui.screen.privedor

import app.api.CategoryApi
import app.main.SideRoute
import app.playback.Playback
import app.ui.color.NavigateWithArgument
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import kotlinx.coroutines.runBlocking
import model.CompletedState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A challenge's files (challenges_file_list/{productId}/{categoryId}) and their completed state. */
@RunWith(RobolectricTestRunner::class)
class PriveDorViewModelTest {
    private lateinit var screens: ListScreens
    private var playback: Playback? = null

    @Before
    fun setUp() {
        screens = ListScreens()
    }

    @After
    fun tearDown() {
        playback?.release()
        screens.stop()
    }

    /**
     * Passing no playback selects screens.mediaController. The wait in also means callers can use
     * product!! straight away.
     */
    private fun challenge(playback: Playback? = null) = PriveDorViewModel(
        playback?.controller ?: screens.mediaController, screens.categories, screens.products, screens.tokens,
        screens.arguments("productId" to 51, "categoryId" to 5),
    ).also { viewModel -> awaitUntil { viewModel.state.value.product != null } }

    @Test
    fun aChallengeFileThatPlaysIsCompletedHereAndOnTheServer() {
        runBlocking { screens.signIn(paid = true) }
        playback = Playback(screens.client, screens.preferences, screens.tokens)
        val viewModel = challenge(playback)
        val product = viewModel.state.value.product!!
        // distinct() collapses the states to a single value, so every file starts as NotCompleted.
        assertEquals(listOf(CompletedState.NotCompleted), product.files.map { it.completed }.distinct())
        assertEquals(0, product.completedFilesCount)

        // Clicking the first file should raise completedFilesCount from 0 to 1, mark that file
        // Completed and make 511 the playing file id.
        viewModel.onFileClick(product.files.first())
        awaitUntil { viewModel.state.value.product!!.completedFilesCount == 1 }
        assertEquals(CompletedState.Completed, viewModel.state.value.product!!.files.first().completed)
        assertEquals(511L, viewModel.state.value.playingData.fileId)
        // The server's count is fetched again with a new CategoryApi and polled until it reaches
        // 1, because it need not match at the moment the local state does.
        awaitUntil {
            runBlocking { CategoryApi(screens.client).fetchProduct(51, 5).data.completedFilesCount } == 1
        }
    }

    @Test
    fun anUnpaidUserIsAskedToSubscribeInsteadOfPlaying() {
        runBlocking { screens.signIn() }
        val viewModel = challenge()
        val events = viewModel.screenEvents()

        viewModel.onFileClick(viewModel.state.value.product!!.files.first())
        awaitUntil { events.isNotEmpty() }
        assertSame(SideRoute.SUBSCRIPTION, (events.single() as NavigateWithArgument).destination)
        // The fixture controller's id is still -1 after the click, so the unpaid click started
        // nothing in it.
        assertEquals(-1L, screens.mediaController.mediaStateFlow.value.id)
    }
}
