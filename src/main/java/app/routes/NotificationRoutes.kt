package app.routes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.notifications.ComposeUiHelpers
import app.notifications.OpenSettingsAction
import app.notifications.SetTime
import com.torvitor.android.R
import com.torvitor.android.ui.screen.notifications.NotificationsViewModel

/**
 * notifications: the journal reminder (its switch, and its time, picked when it is turned on or
 * tapped), the daily quote switches, and the way to the system's notification settings.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(navController: NavHostController, viewModel: NotificationsViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val onEvent = state.eventHandler
    val context = LocalContext.current
    val openSettings = remember(context) { OpenSettingsAction(context, 0) }
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ navController.popBackStack() }) { Text(stringResource(R.string.notif_back)) }
            Text(stringResource(R.string.notif_title), style = MaterialTheme.typography.headlineSmall)
        }
        SwitchRow(stringResource(R.string.reminder_switch_label), state.reminderChecked, { onEvent(ComposeUiHelpers.ReminderSwitch(it)) }) {
            if (state.reminderChecked) {
                Text(
                    "%02d:%02d".format(state.hour, state.minute),
                    Modifier.clickable { onEvent(ComposeUiHelpers.ReminderSwitch(true)) },
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        SwitchRow(stringResource(R.string.notif_quotes), state.quotesChecked, { onEvent(ComposeUiHelpers.QuotesSwitch(it)) })
        if (state.shouldShowFrequencySwitch) {
            SwitchRow(stringResource(R.string.notif_show_less), state.showLessChecked, { onEvent(ComposeUiHelpers.ShowLessSwitch(it)) })
        }
        TextButton(openSettings) { Text(stringResource(R.string.notif_system_settings)) }
    }
    if (state.showTimePicker) {
        val picker = rememberTimePickerState(state.hour, state.minute, true)
        AlertDialog(
            onDismissRequest = { onEvent(ComposeUiHelpers.TimePickerCancelled) },
            confirmButton = { TextButton({ onEvent(SetTime(picker.hour, picker.minute)) }) { Text(stringResource(R.string.txt_ok)) } },
            dismissButton = { TextButton({ onEvent(ComposeUiHelpers.TimePickerCancelled) }) { Text(stringResource(R.string.action_cancel)) } },
            text = { TimePicker(picker) },
        )
    }
}

/** A setting's label (with what goes under it) and its switch. */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit, below: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, style = MaterialTheme.typography.titleMedium)
            below()
        }
        Switch(checked, onChange)
    }
}
