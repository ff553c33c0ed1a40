package com.torvitor.android.ui.screen.notifications

import alarm.PlayerTrackAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.NotificationScheduler
import notificationscreen.ConfigService
import notificationscreen.NotificationType
import notificationscreen.NotificationShowResolver
import notificationscreen.loadNotifications

/**
 * Holds the notification settings screen state; loading and saving run in viewModelScope, so they
 * are cancelled when the view model is cleared.
 */
class NotificationsViewModel(
    private val alarmController: PlayerTrackAction,
    private val cleverTapController: AnalyticsTracker2,
    private val notificationController: NotificationScheduler
) : ViewModel() {
    /**
     * Starts with everything off and the time at 0:00 until the loaders replace it; the UI may
     * briefly show these defaults.
     */
    private val uiState: MutableStateFlow<NotificationShowResolver> = MutableStateFlow(
        NotificationShowResolver(
            false, false, 0, 0, false, false, false,
            eventHandler = ::handleScreenEvent
        )
    )
    val uiStateFlow: StateFlow<NotificationShowResolver> = uiState.asStateFlow()

    var initialized = false
    init {
        // The two launches run concurrently, so neither may assume the other has already written
        // the state.
        viewModelScope.launch { loadNotifications(this@NotificationsViewModel) }
        viewModelScope.launch { NotificationType(this@NotificationsViewModel) }
    }

    /**
     * Each argument defaults to the current value, so callers pass only the fields they change.
     * The defaults are read before update runs, so a concurrent write to another field can be
     * overwritten.
     */
    fun updateState(
        alarmEnabled: Boolean = uiState.value.alarmEnabled,
        cleverTapEnabled: Boolean = uiState.value.cleverTapEnabled,
        hour: Int = uiState.value.hour,
        minute: Int = uiState.value.minute,
        pushEnabled: Boolean = uiState.value.pushEnabled,
        emailEnabled: Boolean = uiState.value.emailEnabled,
    ) {
        uiState.update {
            it.copy(
                alarmEnabled = alarmEnabled,
                cleverTapEnabled = cleverTapEnabled,
                hour = hour,
                minute = minute,
                pushEnabled = pushEnabled,
                emailEnabled = emailEnabled,
            )
        }
    }

    fun saveSettings() {
        // Push and email are read before launching so the save uses the values from the moment of
        // the call, not later edits.
        val push = uiState.value.pushEnabled
        val email = uiState.value.emailEnabled
        viewModelScope.launch { ConfigService(this@NotificationsViewModel, push, email) }
    }

}
