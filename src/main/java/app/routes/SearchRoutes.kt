package app.routes

import listscreens.ListComposables
import explore.ExploreState
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.files.Data
import app.files.DefaultColorState
import app.files.FileClick
import app.files.NoResults
import app.files.Query
import app.files.SearchEvent
import app.files.handleSearchEvent
import app.files.observeResults
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.search.SearchViewModel
import kotlinx.coroutines.launch

/**
 * search: the query field and, under it, the matches (a match opens its details), "nothing found"
 * for a query with no match, nothing before a search has run. The debounced queries are searched
 * while the screen is started.
 */
@Composable
fun SearchScreen(navController: NavHostController, viewModel: SearchViewModel) {
    val state by viewModel.state.collectAsState()
    ScreenEvents(viewModel, navController)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                viewModel.observeJob?.cancel()
                viewModel.observeJob = viewModel.viewModelScope.launch { observeResults(viewModel) }
            }
            if (event == Lifecycle.Event.ON_STOP) viewModel.observeJob?.cancel()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val onEvent: (SearchEvent) -> Unit = { event -> viewModel.viewModelScope.launch { viewModel.handleSearchEvent(event) } }
    Column(Modifier.fillMaxSize()) {
        TopBarPiece(stringResource(R.string.search_title), onBack = { onEvent(DefaultColorState) })
        SearchFieldPiece(
            state.query, { onEvent(Query(it)) }, stringResource(R.string.search_title),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("search_query"),
        )
        ListComposables.PlaylistBulkDeleteScreen(ExploreState(state, onEvent), Modifier, currentComposer, 0, 0)
    }
}
