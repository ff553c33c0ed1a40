/*
 * Keeps the notifications screen state in one state flow and turns the screen's events into state
 * changes and background work. Two imported jobs are launched at construction against this view
 * model and run with no set order between them. updateState merges partial changes into the
 * current state. Each switch for quotes or showing less first updates its flag, then calls
 * saveSettings, which launches a save with both current flags. A reminder time is passed on to
 * ReminderTimeSaver rather than written to state here.
 */
package com.torvitor.android.ui.screen.notifications

import app.storage.StorageAwareController as PlayerTrackAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import app.notifications.ComposeUiHelpers
import app.notifications.ReminderTimeSaver
import app.notifications.SetTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.NotificationScheduler
import app.notifications.FrequencySaver.save as ConfigService
import app.notifications.ReminderFrequencyUpdater.update as NotificationType
import app.notifications.NotificationsState as NotificationShowResolver
import app.notifications.ReminderTimeLoader.load as loadNotifications

class NotificationsViewModel(
    val alarmController: PlayerTrackAction,
    private val cleverTapController: AnalyticsTracker2,
    val notificationController: NotificationScheduler
) : ViewModel() {
    /**
     * handleScreenEvent is handed to the state as its eventHandler, so the UI sends events through
     * the object it observes.
     */
    private val uiState: MutableStateFlow<NotificationShowResolver> = MutableStateFlow(
        NotificationShowResolver(
            false, false, 0, 0, false, false, false,
            eventHandler = ::handleScreenEvent
        )
    )
    /**
     * Read-only view for collectors; writes go through uiState inside this class.
     */
    val uiStateFlow: StateFlow<NotificationShowResolver> = uiState.asStateFlow()

    var initialized = false
    init {
        // Both jobs run in viewModelScope and are cancelled when the view model is cleared; launch
        // order does not fix which one finishes first.
        viewModelScope.launch { loadNotifications(this@NotificationsViewModel) }
        viewModelScope.launch { NotificationType(this@NotificationsViewModel) }
    }

    /**
     * Each default reads uiState.value when the call is made, so updateState(showTimePicker =
     * true) leaves the other five fields as they were.
     */
    fun updateState(
        reminderChecked: Boolean = uiState.value.reminderChecked,
        showTimePicker: Boolean = uiState.value.showTimePicker,
        hour: Int = uiState.value.hour,
        minute: Int = uiState.value.minute,
        quotesChecked: Boolean = uiState.value.quotesChecked,
        showLessChecked: Boolean = uiState.value.showLessChecked,
    ) {
        // update may rerun the lambda if another writer wins; the copy sets all six fields from
        // the arguments.
        uiState.update {
            it.copy(
                reminderChecked = reminderChecked,
                showTimePicker = showTimePicker,
                hour = hour,
                minute = minute,
                quotesChecked = quotesChecked,
                showLessChecked = showLessChecked,
            )
        }
    }

    fun saveSettings() {
        // Read after the caller's updateState, so the just-toggled flag is the one saved.
        val push = uiState.value.quotesChecked
        val email = uiState.value.showLessChecked
        viewModelScope.launch { ConfigService(this@NotificationsViewModel, push, email) }
    }

    /** The screen's events: the reminder switch and its time picker, the daily quote switches. */
    private fun handleScreenEvent(event: Any) {
        when (event) {
            is ComposeUiHelpers.ReminderSwitch -> if (event.checked) {
                updateState(showTimePicker = true)
            } else {
                // Switching off cancels the alarm first, then clears the flag and hides the
                // picker.
                alarmController.cancelAlarm()
                updateState(reminderChecked = false, showTimePicker = false)
            }
            is SetTime -> viewModelScope.launch { ReminderTimeSaver.save(this@NotificationsViewModel, event.hour, event.minute) }
            // Matched by equality on the object, not by type; events of any unlisted type fall
            // through with no effect.
            ComposeUiHelpers.TimePickerCancelled -> updateState(showTimePicker = false)
            is ComposeUiHelpers.QuotesSwitch -> {
                // The flag is set before saveSettings because saveSettings reads it back from
                // uiState.
                updateState(quotesChecked = event.checked)
                saveSettings()
            }
            is ComposeUiHelpers.ShowLessSwitch -> {
                updateState(showLessChecked = event.checked)
                saveSettings()
            }
        }
    }
}
