/*
 * Carries out view-model events as navigation or activity calls, and fills a lazy list with the
 * data-storage explanation items. handleUiEvent tests the event's type in the order written and
 * passes any unmatched event, null included, to onEvent. When onEvent is also null, the event has
 * no effect.
 */
package app.ui.util2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.navigation.BackNavigation
import app.ui.color.ExternalUrl
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import storedata.StoreDataAction

/**
 * Carries out a view model's one-off event that is not an error (ComposeHelpers.BillingErrorHandler):
 * a place to go is navigated to, back leaves the screen, a link is offered to share; any other
 * event goes to [onEvent].
 */
internal fun handleUiEvent(
    event: Any?,
    navController: NavController,
    context: Context,
    activity: Activity,
    onEvent: ((Any?) -> Unit)?,
) {
    // With an argument, the route is the destination's routeName, a slash and the argument, so
    // route details with argument 42 becomes "details/42".
    when (event) {
        is NavigateWithArgument -> navController.navigate("${event.destination.routeName}/${event.argument}", event.builder)
        is Navigate -> navController.navigate(event.destination.routeName, event.builder)
        BackNavigation -> navController.popBackStack()
        is ExternalUrl -> activity.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url), null),
        )
        else -> onEvent?.invoke(event)
    }
}

/** The how-we-store-data items: each one's title and what it says (ComposeHelpers.ScreenTopBar). */
internal fun LazyListScope.storeDataItems(onHelpClicked: (String) -> Unit) {
    // Entries appear in the enum's declared order. Each gets a title item, followed by a message
    // item only when messageRes is not null.
    for (action in StoreDataAction.entries) {
        item { Text(stringResource(action.title), style = MaterialTheme.typography.h6) }
        action.messageRes?.let { message ->
            item { ComposeHelpers.MessageText(stringResource(message), Modifier.fillMaxWidth()) }
        }
    }
}
