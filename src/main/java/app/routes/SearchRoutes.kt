/*
 * Shows the search route by handing the navigation controller and SearchViewModel straight to
 * ComposeHelpers.SearchScreen, which draws the query field and its results.
 */
package app.routes

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.util2.ComposeHelpers
import com.torvitor.android.ui.screen.search.SearchViewModel

/**
 * search: the query field and, under it, the matches (a match opens its details), "nothing found"
 * for a query with no match, nothing before a search has run (ComposeHelpers.SearchScreen). The
 * debounced queries are searched while the screen is started.
 */
@Composable
fun SearchScreen(navController: NavHostController, viewModel: SearchViewModel) {
    ComposeHelpers.SearchScreen(navController, viewModel)
}
