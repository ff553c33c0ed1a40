/*
 * Four small composables, each laying out one screen's content from its inputs. They show a relax
 * category with its product names, a playlist's title tile over its file names, a fixed label in a
 * caller's style, and a generic list of each item's text. Each puts the caller's modifier on its
 * outer layout, so size and placement stay with the caller.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.playlist.details.PlaylistTitleTile
import app.playlist.details.PlaylistDetailsViewState
import com.torvitor.android.R
import relaxing.ScreenEvents

// The contents that app.home.ScreenContent re-runs (kinds 8, 18, 27, 28) and that only it names:
// their bodies are guesses, the plainest form their parameters imply. No screen of the tree draws
// them; the screens draw these contents in place (app/routes).

/** The relax category's name and its products (ScreenContent kind 18). */
@Composable
fun RelaxContent(state: ScreenEvents, modifier: Modifier) {
    // spacedBy puts 8 dp between items only, not before the first or after the last.
    LazyColumn(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A missing category gives an empty title, and missing products give no rows, rather than
        // a failure.
        item { Text(state.category?.name.orEmpty(), style = MaterialTheme.typography.h5) }
        items(state.products.orEmpty()) { product -> Text(product.name, style = MaterialTheme.typography.subtitle1) }
    }
}

/** A playlist's title tile and the names of its files (ScreenContent kind 8, `B_2.j`). */
@Composable
fun PlaylistDetailsContent(state: PlaylistDetailsViewState, modifier: Modifier) {
    Column(modifier) {
        // The tile appears only when a playlist is set; its second argument is the first file, or
        // null when the list is empty.
        state.playlist?.let { PlaylistTitleTile(it, state.files.firstOrNull()) }
        LazyColumn(Modifier.padding(horizontal = 16.dp)) {
            items(state.files) { file -> Text(file.name, Modifier.padding(vertical = 8.dp)) }
        }
    }
}

/** The SOS label in the given style (ScreenContent kind 27). */
@Composable
fun StyledLabel(style: TextStyle, modifier: Modifier) {
    // The text is always the sos_button string; only style and modifier vary.
    Text(stringResource(R.string.sos_button), modifier, style = style)
}

/** The items, one text each (ScreenContent kind 28). */
@Composable
fun ItemList(modifier: Modifier, items: List<*>) {
    LazyColumn(modifier) {
        // Each row shows toString, so a null item reads "null".
        items(items) { item -> Text(item.toString(), Modifier.padding(8.dp)) }
    }
}
