/*
 * Draws the webinar list screen from WebinarListViewModel's state and carries out its one-off
 * events. The state refreshes on every ON_START. User actions reach handleAction as MoveAction
 * values launched in the view model's scope, so both outlive the composition. Events navigate,
 * open a URL, close the screen, or set one of two message states that the screen shows as a single
 * AlertDialog. A header with the title, date and join button comes first, then one row per
 * recording in state.history.
 */
package app.routes

import androidx.compose.foundation.clickable
import app.ui.color.DefaultColorState
import app.ui.webinar.ActionEvent
import app.ui.webinar.DragCancelAction
import app.ui.webinar.dispatch
import app.ui.webinar.ImageContentLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import app.ui.webinar.MoveAction
import app.ui.webinar.handleAction
import app.ui.webinar.toEvent
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.color.ErrorDialog
import app.ui.color.ExternalUrl
import app.ui.color.IndexedColorState
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import app.ui.webinar.openLink
import app.ui.webinar.refreshViewState
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel
import kotlinx.coroutines.launch

/** A recording of the list: a stored file as the player plays it, or the server's file. */
private fun recordingName(item: Any): String = when (item) {
    is app.playback.MediaItem -> item.name
    is DareFile -> item.name
    else -> ""
}

/**
 * webinar_list/{link}/{title}/{date}: the webinar with its link, which needs a subscription (the
 * paywall otherwise), and the recordings of past webinars.
 */
@Composable
fun WebinarListScreen(navController: NavHostController, viewModel: WebinarListViewModel) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    var message by remember { mutableStateOf<String?>(null) }
    // Holds a string resource id still to be resolved, with 0 meaning none. The id is kept apart
    // from message because stringResource can only be called during composition.
    var messageRes by remember { mutableStateOf(0) }
    // The refresh is launched in viewModelScope, so it is not cancelled when the screen leaves
    // composition. It runs again each time the screen starts, for example on return from the
    // paywall.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.viewModelScope.launch { viewModel.refreshViewState() } }
    LaunchedEffect(viewModel) {
        // NavigateWithArgument appends its argument to the route name, so name "a" and argument
        // "b" navigate to "a/b". An ErrorDialog uses the exception's message first, then its
        // messageRes when nonzero, and otherwise progress_error.
        viewModel.uiEvents.collect { event ->
            when (event) {
                is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}") { event.builder(this) }
                is Navigate -> navController.navigate(event.destination.routeName) { event.builder(this) }
                is ExternalUrl -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                is IndexedColorState -> messageRes = event.index
                is ErrorDialog -> message = event.exception.message ?: context.getString(event.exception.messageRes.takeIf { it != 0 } ?: R.string.progress_error)
                is DefaultColorState -> navController.popBackStack()
            }
        }
    }
    // Each action runs handleAction in its own coroutine in the view model's scope, so actions are
    // not ordered against each other.
    val act: (MoveAction) -> Unit = { action -> viewModel.viewModelScope.launch { viewModel.handleAction(action) } }
    LazyColumn(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            // The back tap sends ActionEvent and the search action sends DragCancelAction. Both go
            // through act.
            TopBarPiece(state.title, onBack = { act(ActionEvent) }, stringResource(R.string.lists_search), { act(DragCancelAction) })
            Text(state.date)
            // dispatch builds the join click from index 0 and act. The image piece appears before
            // the label only for a user without a subscription.
            SlotButtonPiece(stringResource(R.string.webinar_join), dispatch(0, act), Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                if (!state.isSubscribed) Box(Modifier.padding(end = 8.dp)) { ImageContentLambda.instance.invoke(currentComposer, 0) }
            }
            Text(stringResource(R.string.webinar_list_title), style = MaterialTheme.typography.titleMedium)
        }
        // A recording plays (a subscriber's, or a free one).
        val onRecording = toEvent(act)
        // Only DareFile rows are clickable, so the cast in the click lambda holds. Every other row
        // just shows its name, and a type it doesn't know shows an empty line.
        items(state.history) { item ->
            Text(recordingName(item), Modifier.fillMaxWidth().clickable(enabled = item is DareFile) { onRecording(item as DareFile) }.padding(vertical = 8.dp))
        }
    }
    // The id is resolved here, inside composition, and reset to 0 straight away, so each
    // IndexedColorState turns into one message rather than being resolved again on every
    // recomposition.
    if (messageRes != 0) message = stringResource(messageRes).also { messageRes = 0 }
    // Both dismissing the dialog and tapping OK clear message, which closes the dialog.
    message?.let {
        AlertDialog(
            onDismissRequest = { message = null },
            confirmButton = { TextButton({ message = null }) { Text(stringResource(R.string.progress_ok)) } },
            text = { Text(it) },
        )
    }
}
