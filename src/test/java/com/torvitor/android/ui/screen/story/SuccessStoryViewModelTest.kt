/*
 * Checks SuccessStoryViewModel over the MiscScreens fixture. It is built with file id 711 and
 * product id 71 in a SavedStateHandle. Both tests wait on the main thread until the daily dare
 * file has loaded. The rating test subscribes to effects before asking for a rating, then builds a
 * second view model over the same storage to show that the rated flag is kept.
 */
package com.torvitor.android.ui.screen.story

import androidx.lifecycle.SavedStateHandle
import app.data.ResultCode
import app.ui.color.RequestInAppReview
import com.torvitor.android.ui.screen.MiscScreens
import com.torvitor.android.ui.screen.awaitMain
import java.time.LocalDate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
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

@RunWith(RobolectricTestRunner::class)
class SuccessStoryViewModelTest {
    private lateinit var screens: MiscScreens

    @Before
    fun setUp() {
        screens = MiscScreens()
    }

    @After
    fun tearDown() = screens.stop()

    /**
     * The ids come from the SavedStateHandle and are exposed back unchanged as dareFileId and
     * productId.
     */
    private fun viewModel() = SuccessStoryViewModel(
        screens.files, screens.storage, screens.language,
        SavedStateHandle(mapOf<String, Any>("dareFileId" to 711L, "productId" to 71)),
    )

    @Test
    fun todaysDailyDareShows() = runBlocking {
        val viewModel = viewModel()

        awaitMain { viewModel.uiStateWrapper.value.dailyDareFile != null }
        val dare = viewModel.uiStateWrapper.value.dailyDareFile!!
        assertEquals(ResultCode.Daily, dare.type)
        // The expected name is built from today's date, for example "Daily dare 2024-05-01" for
        // the format LocalDate prints.
        assertEquals("Daily dare " + LocalDate.now(), dare.name)
        assertEquals(711L, viewModel.dareFileId)
        assertEquals(71, viewModel.productId)
    }

    @Test
    fun askingForTheRatingIsKeptAndRequestsTheInAppReview() = runBlocking {
        val viewModel = viewModel()
        awaitMain { viewModel.uiStateWrapper.value.dailyDareFile != null }
        assertFalse(viewModel.uiStateWrapper.value.isAppRated)
        // UNDISPATCHED subscribes to effects before requestAppRating can emit.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        viewModel.requestAppRating()

        // Polls until the effect has arrived, so the await that follows returns at once.
        awaitMain { effect.isCompleted }
        assertSame(RequestInAppReview, effect.await())
        assertTrue(viewModel.uiStateWrapper.value.isAppRated)
        // A new view model over the same storage must also read isAppRated as true.
        val again = viewModel()
        awaitMain { again.uiStateWrapper.value.isAppRated }
    }
}
