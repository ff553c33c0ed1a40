/*
 * Draws the notifications route and its settings content, sending every switch and tap as an event
 * to the handler carried in NotificationsState, so the view model decides what each event changes.
 * NotificationsScreen adds the top bar. While the state asks for it, it also shows the platform
 * TimePickerDialog outside Compose, wired back through listeners to the same handler.
 */
package app.routes

import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.notifications.CancelListener
import app.common.CommonScreens
import app.notifications.ComposeUiHelpers
import app.notifications.NotificationsState
import app.notifications.OpenSettingsAction
import app.notifications.TimePickerListener
import com.torvitor.android.R
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel

/**
 * notifications: the journal reminder (its switch, and its time, picked when it is turned on or
 * tapped), the daily quote switches, and the way to the system's notification settings.
 */
@Composable
fun NotificationsScreen(navController: NavHostController, viewModel: NotificationsViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    // The handler is read from the state on each recomposition, so the dialog's listeners get
    // whichever handler is current when the dialog is built.
    val onEvent = state.eventHandler
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TopBarPiece(stringResource(R.string.notif_title), onBack = { navController.popBackStack() })
        CommonScreens.NotificationsContent(state, Modifier, currentComposer, 0)
    }
    if (state.showTimePicker) {
        // The system's time picker: a time set sends SetTime, a cancel TimePickerCancelled.
        DisposableEffect(Unit) {
            val dialog = TimePickerDialog(context, TimePickerListener(0, onEvent), state.hour, state.minute, true)
            dialog.setOnCancelListener(CancelListener(0, onEvent))
            dialog.show()
            onDispose { dialog.dismiss() }
        }
    }
}

/**
 * The notification settings of [state] (app.common.CommonScreens.NotificationsContent): the
 * reminder's switch and time, the quote switches and the way to the system's settings; the events
 * go to the state's handler.
 */
@Composable
fun NotificationsContent(state: NotificationsState, modifier: Modifier) {
    val onEvent = state.eventHandler
    val context = LocalContext.current
    // remember keeps one settings action per context rather than building a new one on every
    // recomposition.
    val openSettings = remember(context) { OpenSettingsAction(context, 0) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The time shows as two-digit hour and minute, e.g. hour 7 and minute 5 give "07:05".
        // Tapping the card's button sends ReminderSwitch(true), the same event as turning the
        // switch on.
        ReminderCardPiece(state.reminderChecked, "%02d:%02d".format(state.hour, state.minute), { onEvent(ComposeUiHelpers.ReminderSwitch(it)) }) {
            onEvent(ComposeUiHelpers.ReminderSwitch(true))
        }
        SwitchRowPiece(stringResource(R.string.notif_quotes), state.quotesChecked) { onEvent(ComposeUiHelpers.QuotesSwitch(it)) }
        // The show-less switch appears only while the state sets shouldShowFrequencySwitch.
        if (state.shouldShowFrequencySwitch) {
            SwitchRowPiece(stringResource(R.string.notif_show_less), state.showLessChecked) { onEvent(ComposeUiHelpers.ShowLessSwitch(it)) }
        }
        IconFieldPiece(stringResource(R.string.notif_system_settings), R.drawable.ic_arrow_forward, openSettings)
    }
}
