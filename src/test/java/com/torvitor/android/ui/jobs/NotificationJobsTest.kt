/*
 * NotificationJobsTest opens the notification settings through the profile for a signed-in user
 * and checks each effect through Robolectric shadows (the latest dialog, the alarm manager, the
 * next started activity) or through the app's notification repository.
 * NotificationPermissionJobsTest launches with POST_NOTIFICATIONS denied. It then answers the
 * splash's runtime request by hand and checks that onboarding continues.
 */
package com.torvitor.android.ui.jobs

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.NotificationRepository
import com.torvitor.android.App
import kotlinx.coroutines.runBlocking
import mapper.toNotification
import mapper.toNotificationType
import notification.NotificationType
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * Toggleable nodes in tree order: index 0 is the reminder and index 1 the daily quotes, as the
     * tests below use them.
     */
    private fun switch(index: Int): SemanticsNodeInteraction = app.compose.onAllNodes(isToggleable())[index]

    private fun openSettings() {
        app.openSettings("Notifications")
        // Waiting for a known label means the screen, and so its switches, are there before they
        // are indexed.
        app.awaitText("Daily quotes")
    }

    /** Turning the reminder on asks for its time; the time set shows and sets the daily alarm. */
    @Test
    fun aReminderTimeSetSchedulesTheDailyAlarm() {
        openSettings()

        switch(0).performClick()
        // Lets the click open the time picker before the latest dialog is read.
        app.compose.waitForIdle()
        // The cast fails if the latest dialog is not a time picker.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 7 and 45 are shown as "07:45" in the check below.
        picker.updateTime(7, 45)
        // The positive button confirms the time and fires the dialog's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        app.awaitText("07:45")
        // Passes once any alarm is scheduled, whatever its time.
        app.compose.waitUntil(10_000) {
            shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm() != null
        }
    }

    /** Turning the daily quotes off stores it for the scheduler: no daily quote is shown again. */
    @Test
    fun turningTheDailyQuotesOffStoresIt() {
        openSettings()
        // The app's own store of the notifications, which the scheduler reads.
        val notifications = (app.compose.activity.application as App).generatedComponent().notificationRepositoryProvider.get() as NotificationRepository
        // The daily quotes switch starts on. Waiting for that avoids a click before the stored
        // state has loaded.
        app.compose.waitUntil(10_000) { runCatching { switch(1).assertIsOn() }.isSuccess }

        switch(1).performClick()

        app.await {
            // Each poll reads every stored notification and passes when a DailyQuote entry has
            // dontShowAgain set.
            runBlocking { notifications.getAllNotifications() }.any { it.toNotificationType() == NotificationType.DailyQuote && it.toNotification().dontShowAgain }
        }
    }

    /** The settings button opens the system's notification settings of this app. */
    @Test
    fun theSystemSettingsButtonOpensTheAppsNotificationSettings() {
        openSettings()

        app.compose.onNodeWithText("Notification settings of the system").performClick()

        // The button starts a chooser, and the settings intent is carried inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(app.compose.activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val settings = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionJobsTest {
    /**
     * Denied before launch, so the splash finds the permission missing and requests it.
     */
    private val app = AppRule({ context -> shadowOf(context as Application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS) })

    @get:Rule
    val rules: TestRule = app.rules

    /** The splash asks a new user for the notification permission (Android 13 and later), and goes on once answered. */
    @Test
    fun theSplashAsksForTheNotificationPermission() {
        val activity = app.compose.activity
        // Polls until the activity has made a permission request.
        app.compose.waitUntil(10_000) { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in request.requestedPermissions)

        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        // The topic choice appearing shows that the splash went on after the answer.
        app.awaitText("Choose the topics you are interested in")
    }
}
