package com.torvitor.android.ui.jobs

import android.app.Application
import android.net.Uri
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

@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    private val app = AppRule(::signedIn)

    @get:Rule
    val rules: TestRule = app.rules

    private fun openedLink() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.data?.toString()

    /** The support group's link opens; the buddy group tells what it is. */
    @Test
    fun theGroupsOpen() {
        val link = "https://meet.example.com/group"
        app.open("zoom_group/${Uri.encode(link)}")
        app.compose.onNodeWithText("Join the group").performClick()
        assertEquals(link, openedLink())
        app.open("buddy_group")
        app.awaitText("Meet people who go through the same")
    }
}
