/*
 * Supplies the home screen's rate prompt with what it needs from the notification scheduler, the
 * user preferences and HomeViewModel's state. loadNotification picks the due notification through
 * a NotificationSelector. flow reads the preference value that mapped(13) gives and treats
 * anything but true, null included, as false. saveVisibleSetting writes the flag through a
 * DataStore edit. updateState copies the UI state with a new showDareProView; update retries the
 * copy if another writer changed the state meanwhile.
 */
package app.home

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.analytics.DataStorageRepo
import app.settings.store.SaveVisibleSetting
import app.settings.store.UserPreferences
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import notification.Notification
import notification.NotificationScheduler
import notification.NotificationSelector
import notification.NotificationType

// What home's rate nag (CheckNotificationRate, ShowNotificationTask) asks of the view model and
// its stores.

/** The notification due now: rate before subscribe, Notification.EMPTY when none is. */
suspend fun NotificationScheduler.loadNotification(): Notification = NotificationSelector(this).select()

/** The notification's kind. */
val Notification.type: NotificationType get() = notificationType

/** The store that SaveVisibleSetting writes. */
val DataStorageRepo.preferences: UserPreferences get() = dataStorage

/** Whether the user has agreed to rate the app (isRateUsShown). */
val UserPreferences.flow: Flow<Boolean> get() = mapped<Boolean?>(13).map { it == true }

/** Stores whether the user has agreed to rate the app. */
suspend fun UserPreferences.saveVisibleSetting(visible: Boolean) {
    // The edit block is a SaveVisibleSetting object cast to the suspending lambda type that edit
    // expects. edit applies it as one transaction and suspends until the value is stored.
    @Suppress("UNCHECKED_CAST")
    dataStore.edit(SaveVisibleSetting(visible, null) as suspend (MutablePreferences) -> Unit)
}

/** Shows or hides the rate nag. */
fun HomeViewModel.updateState(showDareProView: Boolean) = _uiState.update { it.copy(showDareProView = showDareProView) }
