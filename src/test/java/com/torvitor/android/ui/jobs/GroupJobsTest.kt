/*
 * A subscriber's group screens are tested: the support group's link and the buddy group reached
 * from the settings. Opening an outside link is checked on Robolectric's shadow application, which
 * records activities the app starts. The settings screen's own view model is taken from its
 * back-stack entry, so the test can wait until that model has loaded the subscription before
 * tapping.
 */
package com.torvitor.android.ui.jobs

import android.app.Application
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupJobsTest {
    /**
     * A subscriber, online: the settings load the subscription that lets a subscriber into the
     * community. The plan is bought before the app starts: the app keeps the user it loaded, and a
     * purchase made past the app's own purchase screen would not refresh it.
     */
    private val app = AppRule { signedInOnline(it); buy("ds_m0030days") }

    @get:Rule
    val rules: TestRule = app.rules

    /**
     * `nextStartedActivity` takes the next recorded start off the shadow's queue and returns null
     * if there is none; the result is its data URI as text.
     */
    private fun openedLink() =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.data?.toString()

    /** The support group's link opens (no tap, link or notification of the app leads there: see [AppRule.open]). */
    @Test
    fun theSupportGroupOpens() {
        val link = "https://meet.example.com/group"
        // `Uri.encode` escapes the link's colon and slashes, so the whole link fits into one
        // argument of the route.
        app.open("zoom_group/${Uri.encode(link)}")
        app.compose.onNodeWithText("Join the group").performClick()
        // The group button must start an activity whose data is exactly the link passed in.
        assertEquals(link, openedLink())
    }

    /** A subscriber's settings lead to the buddy group (their Community row), which tells what it is. */
    @Test
    fun theBuddyGroupOpensFromTheSettings() {
        app.awaitText("Hi, Demo", 30_000)
        app.openSettings()
        // The settings load the subscription when they open; before that, Community shows the plans.
        val entry = app.compose.activity.navController.currentBackStackEntry!!
        // With the back-stack entry as owner, the provider returns the view model instance the
        // settings screen already uses, not a new one.
        val settings = ViewModelProvider(entry, app.compose.activity.defaultViewModelProviderFactory)[SettingsViewModel::class.java]
        // Polls the view model's state rather than the screen, so Community is tapped only after
        // the subscription has loaded.
        app.await { settings.state.value.subscriptionDetails != null }
        app.tap("Community")
        app.awaitRoute("buddy_group")
        app.awaitText("Meet people who go through the same")
    }
}
