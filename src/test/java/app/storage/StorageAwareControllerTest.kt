/*
 * One test of StorageAwareController over a fresh temporary DataStore. It registers the
 * controller, sets a reminder for 08:30, and checks the stored time and the alarm scheduled with
 * AlarmManager. It then fires the alarm's PendingIntent by hand and expects one posted
 * notification.
 */
package app.storage

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.analytics.DataStorageRepo
import app.settings.store.UserPreferences
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalTime

/** The journal reminder the notification settings set. */
@RunWith(RobolectricTestRunner::class)
class StorageAwareControllerTest {
    @Test
    fun aReminderSetForATimeGoesOffThenAndPostsANotification() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = DataStorageRepo(UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } }))
        val reminder = StorageAwareController(storage, context)
        reminder.register()
        // Right after register nothing is set yet.
        assertFalse(reminder.isAlarmSet())

        reminder.setAlarm(8, 30)

        assertTrue(reminder.isAlarmSet())
        // The chosen time is also kept in the controller's repository as a LocalTime.
        assertEquals(LocalTime.of(8, 30), reminder.repository.alarmTime.first())
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The trigger time in milliseconds is turned into wall-clock time in the default zone, so
        // only the hour and minute are compared, whatever day the alarm falls on.
        val at = LocalTime.ofInstant(java.time.Instant.ofEpochMilli(alarm.triggerAtTime), java.time.ZoneId.systemDefault())
        assertEquals(LocalTime.of(8, 30), at)
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        // Sending the PendingIntent stands in for the alarm going off; idling the main looper
        // delivers it.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = context.getSystemService(NotificationManager::class.java)!!.activeNotifications
        // Exactly one active notification is expected after a single firing.
        assertEquals(1, posted.size)
    }
}
