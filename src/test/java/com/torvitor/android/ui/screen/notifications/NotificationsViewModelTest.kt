/*
 * Exercises NotificationsViewModel directly through its eventHandler. It runs over
 * DataStorageRepo, a StorageAwareController registered in setUp, and a NotificationScheduler
 * backed by an in-memory Room database. loaded builds a new view model and waits until its state
 * matches what the stores hold, so the same helper also shows that settings come back after
 * reopening. Alarms are read from Robolectric's AlarmManager shadow and fired by hand, and the
 * posted notification and its channels are read from NotificationManager. The two quote switches
 * map onto four ScheduleAction values, which mode reads back.
 */
package com.torvitor.android.ui.screen.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.NotificationRepository
import app.analytics.UserSessionHandler
import app.api.UserService
import app.forcelogin.ForceLoginController
import app.notifications.ComposeUiHelpers
import app.notifications.SetTime
import app.storage.StorageAwareController
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.screen.auth.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mapper.toNotification
import notification.NotificationScheduler
import notification.NotificationShowResolver
import notification.NotificationType
import notification.ScheduleAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

/** The notification settings: the journal reminder and the daily quote switches, over the real repositories. */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private lateinit var storage: DataStorageRepo
    private lateinit var reminder: StorageAwareController
    private lateinit var scheduler: NotificationScheduler

    @Before
    fun setUp() {
        backend = Backend()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        storage = DataStorageRepo(backend.preferences)
        reminder = StorageAwareController(storage, context).apply { register() }
        val notifications = NotificationRepository(database.notificationDao())
        scheduler = NotificationScheduler(notifications, NotificationShowResolver(notifications, UserSessionHandler(UserService(backend.client))))
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    /** A view model whose two loads (the reminder, its time 12:00 until set, and the quote switches) are done. */
    private fun loaded(): NotificationsViewModel {
        val viewModel = NotificationsViewModel(reminder, AnalyticsTracker2(context, ForceLoginController(storage)), scheduler)
        // The expected values are read from the stores rather than fixed, so loaded works both
        // before and after a test changes them.
        val time = runBlocking { storage.alarmTime.first() }
        val mode = mode()
        // Mapping from mode to switches. Daily means quotes on and show-less off. ReduceFrequency
        // means both on. DisabledWithReduce means quotes off and show-less on. Any other mode,
        // such as Disabled, means both off.
        val quotes = mode == ScheduleAction.Daily || mode == ScheduleAction.ReduceFrequency
        val less = mode == ScheduleAction.ReduceFrequency || mode == ScheduleAction.DisabledWithReduce
        // awaitMain waits until the block gives a non-null value. takeIf gives the state only when
        // all five fields match, so this returns only after both loads are done.
        awaitMain {
            viewModel.uiStateFlow.value.takeIf {
                it.hour == time.hour && it.minute == time.minute && it.reminderChecked == reminder.isAlarmSet() &&
                    it.quotesChecked == quotes && it.showLessChecked == less
            }
        }
        return viewModel
    }

    /**
     * Reads the scheduler's current mode synchronously, so it can be polled inside awaitMain.
     */
    private fun mode() = runBlocking { scheduler.currentMode() }

    private fun send(viewModel: NotificationsViewModel, event: Any) = viewModel.uiStateFlow.value.eventHandler(event)

    @Test
    fun aReminderTimePickedSetsTheDailyAlarmWhichPostsTheReminderOnItsChannel() {
        val viewModel = loaded()
        send(viewModel, ComposeUiHelpers.ReminderSwitch(true))
        // Switching on only opens the picker. The alarm is set once a time arrives.
        assertTrue(viewModel.uiStateFlow.value.showTimePicker)

        send(viewModel, SetTime(7, 45))

        val state = awaitMain { viewModel.uiStateFlow.value.takeIf { it.reminderChecked } }
        assertFalse(state.showTimePicker)
        assertEquals(7 to 45, state.hour to state.minute)
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The trigger time, converted in the system's default zone, is 7:45 local time.
        assertEquals(LocalTime.of(7, 45), LocalTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault()))
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // The alarm's PendingIntent is fired by hand, and idling the main looper lets the reminder
        // be posted.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals("Reminders", manager.activeNotifications.single().notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("Reminders").importance)
        // The player's persistent channel comes with it, silent and still.
        val persistent = manager.getNotificationChannel("Playback")
        assertEquals(null, persistent.sound)
        assertFalse(persistent.shouldVibrate())
        // The downloads channel vibrates, unlike the persistent playback channel.
        assertTrue(manager.getNotificationChannel("Downloads").shouldVibrate())
    }

    @Test
    fun turningTheReminderOffStopsTheAlarmAndTheScreenShowsItOffNextTime() {
        // An alarm at 21:05 is set before loading, so the view model starts with the reminder on.
        runBlocking { reminder.setAlarm(21, 5) }
        val viewModel = loaded()

        send(viewModel, ComposeUiHelpers.ReminderSwitch(false))

        // Checked right after the event with no wait, so turning the alarm off takes effect before
        // send returns.
        assertFalse(reminder.isAlarmSet())
        assertEquals(null, shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        // A new view model is loaded until it matches the stores, and it then shows the reminder
        // off.
        assertFalse(loaded().uiStateFlow.value.reminderChecked)
    }

    @Test
    fun theQuoteSwitchesStoreTheFourScheduleActionsAndComeBackAsTheyWereLeft() {
        val viewModel = loaded()

        send(viewModel, ComposeUiHelpers.QuotesSwitch(false))
        // Each step waits for the stored mode before the next switch, so the next switch starts
        // from the mode just stored.
        awaitMain { ScheduleAction.Disabled.takeIf { mode() == it } }
        send(viewModel, ComposeUiHelpers.ShowLessSwitch(true))
        awaitMain { ScheduleAction.DisabledWithReduce.takeIf { mode() == it } }
        // A second view model, built while the first is still in use, shows the switches as they
        // were stored.
        val reopened = loaded().uiStateFlow.value
        assertFalse(reopened.quotesChecked)
        assertTrue(reopened.showLessChecked)

        send(viewModel, ComposeUiHelpers.QuotesSwitch(true))
        awaitMain { ScheduleAction.ReduceFrequency.takeIf { mode() == it } }
        send(viewModel, ComposeUiHelpers.ShowLessSwitch(false))
        awaitMain { ScheduleAction.Daily.takeIf { mode() == it } }

        // Only the move to less often counted a show of the daily quote.
        val row = runBlocking { database.notificationDao().getAll() }.single().toNotification()
        assertEquals(NotificationType.DailyQuote, row.notificationType)
        assertEquals(1, row.showsCount)
    }
}
