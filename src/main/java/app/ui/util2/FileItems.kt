/*
 * Adapts ComposeHelpers' search-screen composables to the signatures that app.files' holders call.
 * Each Float size is turned into Dp through the dp extension. The two functions that take a
 * Composer run their ComposeHelpers call inside uishims' compose on that composer.
 * ContentStateSection also maps the screen's SearchAction values to app.files events, so onEvent
 * only ever receives SearchEvent values.
 */
package app.ui.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.DareFile
import uishims.compose

// The search screen's composables under the names and parameters that app.files' holders
// (FileItemComposable, FileListContentLambda, SearchBarLambda) call: the screen height goes as
// its float value, the search bar takes its composer.

/** One found file: [ComposeHelpers.DareFileItem], [elevation] the screen height in dp. */
@Composable
fun DareFileItem(file: DareFile, elevation: Float, onClick: (DareFile) -> Unit) =
    ComposeHelpers.DareFileItem(file, elevation.dp, onClick)

/** The found files: [ComposeHelpers.ItemList], [spacing] the screen height in dp. */
@Composable
fun ItemList(items: List<DareFile>, spacing: Float, modifier: Modifier, onItemClick: (DareFile) -> Unit) =
    ComposeHelpers.ItemList(items, spacing.dp, modifier, onItemClick)

/** The search bar, [ComposeHelpers.SelectableTextItem], composed into [composer] (SearchBarLambda's kind 0). */
fun SelectableTextItem(value: String, modifier: Modifier, onValueChange: (String) -> Unit, composer: Composer, changed: Int) =
    composer.compose { ComposeHelpers.SelectableTextItem(value, modifier, onValueChange) }

/** The search's content, [ComposeHelpers.ContentStateSection], sending the view model's events (app.files.RecomposeLambda kind 0's call). */
fun ContentStateSection(state: app.files.SearchState, modifier: Modifier, onEvent: (app.files.SearchEvent) -> Unit, composer: Composer, changed: Int, flags: Int) =
    composer.compose {
        // Each handled action becomes a new event built from its own payload, so the query text
        // and the clicked file reach onEvent unchanged.
        ComposeHelpers.ContentStateSection(state, modifier) { action ->
            when (action) {
                // Back maps to DefaultColorState, as SearchViewModel.onAction does. Actions with
                // no branch here, such as OnLifecycleEvent and OnDispose, fall to else and send
                // nothing.
                com.torvitor.android.ui.screen.search.SearchAction.OnBackClick -> onEvent(app.files.DefaultColorState)
                is com.torvitor.android.ui.screen.search.SearchAction.OnQueryChange -> onEvent(app.files.Query(action.query))
                is com.torvitor.android.ui.screen.search.SearchAction.OnFileClick -> onEvent(app.files.FileClick(action.file))
                else -> Unit
            }
        }
    }
