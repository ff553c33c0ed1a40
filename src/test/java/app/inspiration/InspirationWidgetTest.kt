/*
 * Two Robolectric tests for the inspiration widget. The first runs the daily-quote loader over an
 * in-memory Room database and a temporary preferences file. It then checks that the quote matches
 * what the repository gives for the stored language, that the quote reached the widget's data
 * store, and that the composed widget shows it. The second confirms the manifest's receiver,
 * clicks the composed widget and waits for the activity intent it starts. texts and clickable walk
 * the applied view tree, and awaitStarted polls the shadow application.
 */
package app.inspiration

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.dispatch.DailyQuoteProvider
import app.network.DailyQuoteLoader
import app.settings.store.UserPreferences
import com.torvitor.android.data.source.local.database.AppDatabase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home-screen widget: the day's quote it shows, and where its click goes. */
@RunWith(RobolectricTestRunner::class)
class InspirationWidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Depth-first collection of every TextView's text, so a quote nested at any depth in the
     * applied RemoteViews is found; leaves that are not TextViews add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun theWidgetShowsTheDaysQuoteThatTheLoaderTookFromTheRepository() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val repository = DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao())
        val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
        val language = DataStorageReader(preferences)

        val quote = DailyQuoteLoader(context, repository, language).loadDailyQuote()

        // The repository is asked again for the language read from preferences, and the loader's
        // result has to equal that answer.
        assertEquals(repository.getDailyQuote(language.readStoredValue()), quote)
        assertTrue(quote.isNotEmpty())
        // The widget state stored for the id "any widget" must already hold the loaded quote
        // wrapped in an Inspiration.
        val state = InspirationDataStore.getDataStore(context, "any widget").data.first()
        assertEquals(Inspiration(quote), state)
        // Composing at 200×200 dp gives RemoteViews, which are applied into a FrameLayout so that
        // real views can be searched for the quote.
        val views = InspirationWidget().compose(context, size = DpSize(200.dp, 200.dp), state = state)
        assertTrue(quote in texts(views.apply(context, FrameLayout(context))))
        database.close()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun aClickOpensTheAppMarkedAsFromTheWidget() = runBlocking {
        // The receiver the manifest registers hands updates to this widget.
        val receivers = context.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName), 0
        )
        // single() fails if no receiver, or more than one, answers the widget-update broadcast
        // within this package.
        assertEquals(InspirationWidgetReceiver::class.java.name, receivers.single().activityInfo.name)
        val widget = InspirationWidgetReceiver().glanceAppWidget
        // The state is passed in directly, so this test depends on neither the loader nor the data
        // store.
        val root = widget.compose(context, size = DpSize(120.dp, 120.dp), state = Inspiration("Breathe.")).apply(context, FrameLayout(context))

        // The first view found depth-first that has a click listener is taken as the widget's
        // click target; !! fails the test if the tree has none.
        clickable(root)!!.performClick()
        // The click's follow-up work is queued on the main looper, so the looper is idled before
        // looking for a started activity.
        shadowOf(Looper.getMainLooper()).idle()

        val started = awaitStarted()
        assertEquals("com.torvitor.android.ui.MainActivity", started.component!!.className)
        // The extra defaults to false, so an intent that lacks from_widget fails the check.
        assertTrue(started.getBooleanExtra("from_widget", false))
    }

    /**
     * Returns the view itself if it has a click listener, otherwise the first match among its
     * children in order, or null for a leaf without one.
     */
    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /**
     * Polls up to 500 rounds, 10 ms apart, which is about 5 s plus idling time. Each round idles
     * the main looper and returns the first activity intent the shadow application recorded. If
     * none appears, it errors.
     */
    private fun awaitStarted(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        error("nothing started")
    }
}
