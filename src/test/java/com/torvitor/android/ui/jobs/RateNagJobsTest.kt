package com.torvitor.android.ui.jobs

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import app.analytics.NotificationRepository
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.signedIn
import notification.Notification
import notification.NotificationType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 32: home's rate nag, for a user who first met it four days ago. */
@RunWith(RobolectricTestRunner::class)
class RateNagJobsTest {
    private val app = AppRule { context ->
        signedIn(context)
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        val fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L
        NotificationRepository(database.notificationDao()).insertNotification(Notification(NotificationType.Rate).copy(date = fourDaysAgo))
        database.close()
    }

    @get:Rule
    val rules: TestRule = app.rules

    /** Its three days' wait over, home asks whether the user enjoys the app; "No" opens support. */
    @Test
    fun theRateNagAsksOnHomeAndNoOpensSupport() {
        app.awaitShown("Do you enjoy Dare?")
        app.compose.onNodeWithText("No").performClick()
        app.awaitRoute("support")
    }
}
