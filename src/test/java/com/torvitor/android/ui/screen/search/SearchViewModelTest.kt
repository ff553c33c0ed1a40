/*
 * setUp starts observeResults in the view model's scope and stores the job in observeJob, as the
 * screen does. send launches handleSearchEvent in the same scope without waiting, so tests poll
 * the state with awaitUntil. The first test checks the matches for a query and the navigation a
 * click produces. The second test checks, in order, a query with no match, a two-letter query and
 * a blank one.
 */
package com.torvitor.android.ui.screen.search

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.files.Data
import app.files.FileClick
import app.files.InitialResult
import app.files.NoResults
import app.files.Query
import app.files.SearchEvent
import app.files.SearchState
import app.files.handleSearchEvent
import app.files.observeResults
import app.main.MainRoute
import app.ui.color.NavigateWithArgument
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.ListScreens
import com.torvitor.android.ui.screen.awaitUntil
import com.torvitor.android.ui.screen.screenEvents
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** search: the debounced query searched on the stub server (search?query=), as the started screen runs it. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private lateinit var screens: ListScreens
    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        screens = ListScreens()
        viewModel = SearchViewModel(screens.files)
        // The observer is launched before any query, so the first send is already observed.
        viewModel.observeJob = viewModel.viewModelScope.launch { observeResults(viewModel) }
    }

    @After
    fun tearDown() = screens.stop()

    private fun send(event: SearchEvent) {
        viewModel.viewModelScope.launch { viewModel.handleSearchEvent(event) }
    }

    @Test
    fun aQueryShowsTheServersMatchesAndAResultOpensItsDetails() {
        send(Query("sleep"))
        awaitUntil { viewModel.state.value.resultState is Data }
        val files = (viewModel.state.value.resultState as Data).result.map { it as DareFile }
        // The ids are compared as a set, so the server's result order does not matter.
        assertEquals(setOf(321L, 422L), files.map { it.id }.toSet())
        assertEquals("sleep", viewModel.state.value.query)

        val events = viewModel.screenEvents()
        send(FileClick(files.first { it.id == 321L }))
        awaitUntil { events.isNotEmpty() }
        val event = events.single() as NavigateWithArgument
        assertSame(MainRoute.FILE_DETAILS, event.destination)
        // Passing the argument as the assertion message shows the whole argument if the suffix
        // check fails.
        assertTrue(event.argument, event.argument.endsWith("/321/true/false/false/32"))
    }

    @Test
    fun noMatchShowsNothingFoundAShortQueryKeepsItAndABlankOneClearsTheSearch() {
        send(Query("zzzz"))
        awaitUntil { viewModel.state.value.resultState == NoResults }

        send(Query("sl"))
        awaitUntil { viewModel.state.value.query == "sl" }
        // The main looper is moved on 800 ms so a pending debounced search can run. resultState is
        // still the earlier NoResults, so the two-letter query only changed the query text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertSame(NoResults, viewModel.state.value.resultState)

        // A whitespace-only query resets the whole state to a default SearchState, including
        // InitialResult.
        send(Query("   "))
        awaitUntil { viewModel.state.value.query.isEmpty() }
        assertEquals(SearchState(), viewModel.state.value)
        assertSame(InitialResult, viewModel.state.value.resultState)
    }
}
