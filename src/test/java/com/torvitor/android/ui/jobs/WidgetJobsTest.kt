/*
 * Tests the home-screen inspiration widget end to end without a launcher. The receiver's Glance
 * widget is composed with a fixed state and inflated into real views, and its clickable view is
 * clicked. The intent that click starts is then given to a freshly built MainActivity. The count
 * of widget-click analytics events is taken before and after that activity starts, and it must
 * rise by exactly one.
 */
package com.torvitor.android.ui.jobs

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.test.core.app.ApplicationProvider
import app.inspiration.Inspiration
import app.inspiration.InspirationWidgetReceiver
import com.clevertap.android.sdk.CleverTapAPI
import com.torvitor.android.ui.AppRule
import com.torvitor.android.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget, through the app's own receiver, opening the running app. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    /**
     * No setup runs before launch.
     */
    private val app = AppRule()

    @get:Rule
    val rules: TestRule = app.rules

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A click on the widget opens the app, which counts the widget's click. */
    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun aClickOnTheWidgetOpensTheAppWhichTracksIt() = runBlocking {
        val widget = InspirationWidgetReceiver().glanceAppWidget
        // Composed at 120 by 120 dp with a fixed inspiration; the RemoteViews result is inflated
        // into a FrameLayout parent.
        val root = widget.compose(context, size = DpSize(120.dp, 120.dp), state = Inspiration("Breathe.")).apply(context, FrameLayout(context))
        // Clears starts already recorded, so awaitStarted sees only the widget's.
        shadowOf(context).clearNextStartedActivities()

        // !! fails if no view in the inflated tree has a click listener.
        clickable(root)!!.performClick()
        val intent = awaitStarted()
        // A lambda, so each call counts again the events named Widget_Clicks pushed to the default
        // analytics instance.
        val clicks = { CleverTapAPI.getDefaultInstance(context)!!.pushedEvents.count { it.name == "Widget_Clicks" } }
        // Taken after the click and before the activity starts, so only the activity's own
        // tracking can raise the count.
        val before = clicks()
        // setup takes the activity through create, start and resume with the widget's intent.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        assertEquals(before + 1, clicks())
    }

    /**
     * Depth-first: returns the view itself if it has click listeners, otherwise the first such
     * descendant, or null when there is none.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    private fun awaitStarted(): Intent {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s, because the
        // click's start may be posted rather than immediate.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(context).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        // Throws IllegalStateException when no start was recorded in time.
        error("nothing started")
    }
}
