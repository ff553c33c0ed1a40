/*
 * Compose bodies for the settings help row, the FAQ's help link and the add-to-playlist dialog.
 * The dialog reads everything from its AddToPlaylistViewState and reports only through the state's
 * eventHandler. In create mode it keeps the typed name locally, sending Create only for a
 * non-blank name and PlayerTrackAction on cancel. Otherwise it lists the loaded playlists, sending
 * AddToPlaylist for a subscriber's tap and DragCancelAction when there is no subscription. A null
 * playlist list shows a spinner.
 */
package components

import addtoplaylist.state.AddToPlaylist
import addtoplaylist.state.AddToPlaylistButtonLambdas
import addtoplaylist.state.AddToPlaylistViewState
import addtoplaylist.state.ComposeEventLambda
import addtoplaylist.state.Create
import addtoplaylist.state.CreateNewAction
import addtoplaylist.state.DragCancelAction
import addtoplaylist.state.PlayerTrackAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import com.torvitor.android.data.source.newtwork.response.Playlist
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import app.routes.InputFieldPiece
import sheets.SheetComposables
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.settings.ButtonComposables.SettingsButton
import com.torvitor.android.R

// The bodies of the composables in ScreenComposables.

/** The settings' "Help pages" row: the info icon and its title. */
@Composable
fun helpPagesRow(modifier: Modifier, onClick: () -> Unit) {
    // The 16 dp start padding is added after the caller's modifier, so it sits inside any padding
    // the caller already set.
    SettingsButton(R.string.settings_help_pages, R.drawable.ic_info_dot, modifier.padding(start = 16.dp).fillMaxWidth(), onClick)
}

/** The FAQ's link to the help pages: its label, underlined in the primary colour. */
@Composable
fun helpLinkLabel(modifier: Modifier, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area includes the 8 dp above and below the label.
    Text(
        stringResource(R.string.faq_open),
        modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline,
        style = MaterialTheme.typography.bodyLarge,
    )
}

/**
 * The add-to-playlist dialog's content: its title (sheets.SheetComposables.PlaylistActionDialog),
 * then the new playlist's name with Cancel and Create, or the playlists (a tap adds the file, or
 * without a subscription shows the paywall) and the create button; a spinner while they load.
 */
@Composable
fun addToPlaylistContent(state: AddToPlaylistViewState, modifier: Modifier) {
    // Every user action goes through this one handler; the dialog never changes the state itself.
    val onEvent = state.eventHandler
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SheetComposables.PlaylistActionDialog(stringResource(R.string.playlist_add_action), Modifier, currentComposer, 0, 0)
        val playlists = state.playlists
        // Create mode is checked first, so the name form shows even while playlists are still
        // null.
        if (state.isCreateNew) {
            // The typed name survives configuration changes. It starts empty each time create mode
            // is entered, because the slot leaves composition with this branch.
            var name by rememberSaveable { mutableStateOf("") }
            Text(stringResource(R.string.lib_playlist_name_hint), style = MaterialTheme.typography.labelMedium)
            // The field's action applies the same non-blank check as the Create button, so a name
            // of only spaces is never sent.
            InputFieldPiece(name, { name = it }, Modifier.fillMaxWidth().testTag("playlist_name")) { if (!name.isBlank()) onEvent(Create(name)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cancel reports PlayerTrackAction and does not send the typed name.
                TextButton(onClick = { onEvent(PlayerTrackAction) }) { Text(stringResource(R.string.lib_cancel)) }
                // A blank name never reaches the view model.
                Button(onClick = { if (!name.isBlank()) onEvent(Create(name)) }, content = AddToPlaylistButtonLambdas.DARE_FILLED_BUTTON_TEXT_CREATE)
            }
        } else if (playlists == null) {
            // Only null means loading. An empty list reaches the branch below and shows just the
            // create button.
            CircularProgressIndicator()
        } else {
            // The playlists, a row each (ComposeEventLambda kind 1 over ListItemContent kind 0).
            val onPlaylist = { playlist: Any? -> onEvent(if (state.isSubscribed) AddToPlaylist(playlist as Playlist) else DragCancelAction) }
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.fillMaxWidth(), content = ComposeEventLambda(1, playlists, onPlaylist) as LazyListScope.() -> Unit)
            // Without a subscription, the create button also sends DragCancelAction, the same
            // event a non-subscriber's playlist tap sends.
            Button(
                onClick = { onEvent(if (state.isSubscribed) CreateNewAction else DragCancelAction) },
                content = AddToPlaylistButtonLambdas.DARE_FILLED_BUTTON_TEXT_CREATE,
            )
        }
    }
}
