package com.torvitor.android.ui.jobs

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notification settings of the running app: the reminder and the system's settings. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun switch(index: Int): SemanticsNodeInteraction = app.compose.onAllNodes(isToggleable())[index]

    private fun openSettings() {
        app.open("notifications")
        app.awaitText("Daily quotes")
    }

    /** Turning the reminder on asks for its time; the time set shows and sets the daily alarm. */
    @Test
    fun aReminderTimeSetSchedulesTheDailyAlarm() {
        openSettings()

        switch(0).performClick()
        app.compose.waitForIdle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.awaitText("07:45")
        app.compose.waitUntil(10_000) {
            shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() != null
        }
    }

    /** The settings button opens the system's notification settings of this app. */
    @Test
    fun theSystemSettingsButtonOpensTheAppsNotificationSettings() {
        openSettings()

        app.compose.onNodeWithText("Notification settings of the system").performClick()

        val chooser = shadowOf(app.compose.activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val settings = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
