/*
 * Renders NotificationsScreen in a Compose test host over a NotificationsViewModel built on real
 * stores: preferences from Backend, an in-memory Room database and the reminder controller. The
 * reminder switch is found as the first toggleable node. Tapping it opens a TimePickerDialog,
 * which the test takes back from Robolectric's ShadowDialog and presses. Each step is followed by
 * waitForIdle, and awaitReal polls until both the state and the stores agree. The flow is checked
 * twice: a cancelled picker leaves the switch off, and a picked time turns it on and shows that
 * time.
 */
package com.torvitor.android.ui.screen.notifications

import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.NotificationRepository
import app.analytics.UserSessionHandler
import app.api.UserService
import app.forcelogin.ForceLoginController
import app.routes.NotificationsScreen
import app.storage.StorageAwareController
import com.torvitor.android.data.source.local.database.AppDatabase
import notification.NotificationScheduler
import notification.NotificationShowResolver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The notification settings screen: turning the reminder on asks for its time, and the time set sets it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    /**
     * Not a rule by itself. It runs inside host's chain, after the activity registration, so that
     * the host activity exists when compose launches it.
     */
    private val compose = createComposeRule()

    /** The compose rule's host activity, which the app's manifest does not declare, is made known first. */
    @get:Rule
    val host: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        backend = Backend()
        // A fresh in-memory database for each test, so no stored notification rows carry over.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    @Test
    fun turningTheReminderOnAndSettingATimeSetsIt() {
        val storage = DataStorageRepo(backend.preferences)
        // Kept in a local value so the test can check isAlarmSet directly, not only through what
        // the screen shows.
        val reminder = StorageAwareController(storage, context)
        val notifications = NotificationRepository(database.notificationDao())
        val viewModel = NotificationsViewModel(
            reminder, AnalyticsTracker2(context, ForceLoginController(storage)),
            NotificationScheduler(notifications, NotificationShowResolver(notifications, UserSessionHandler(UserService(backend.client)))),
        )
        compose.setContent { NotificationsScreen(rememberNavController(), viewModel) }
        // Waits until the loaded state shows quotesChecked, so the screen has its initial state
        // before it is touched.
        awaitReal { viewModel.uiStateFlow.value.quotesChecked }

        // A picker cancelled leaves the reminder off.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        compose.waitForIdle()
        // Cancelling clears showTimePicker and leaves the switch off.
        assertFalse(viewModel.uiStateFlow.value.showTimePicker)
        compose.onAllNodes(isToggleable())[0].assertIsOff()

        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitForIdle()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The time is set on the dialog and then confirmed with the positive button, which passes
        // 7:45 back.
        picker.updateTime(7, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Both the controller's alarm and the view model's checked flag must catch up, since the
        // test waits for them together.
        awaitReal { reminder.isAlarmSet() && viewModel.uiStateFlow.value.reminderChecked }
        // The chosen time is shown padded to two digits, as 07:45.
        compose.onNodeWithText("07:45").assertExists()
        compose.onAllNodes(isToggleable())[0].assertIsOn()
    }

    /** Lets real time pass (the stores write on their own threads) until [done] holds. */
    private fun awaitReal(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Throws an IllegalStateException reading "timed out" after 10 s, rather than hanging.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            // Each round sleeps and then lets Compose settle, so both the background writes and
            // the recomposition can move forward.
            compose.waitForIdle()
        }
    }
}
