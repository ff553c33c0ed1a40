/*
 * Checks that DailyQuoteRepository keeps a quote through the day, advances it on a new day and
 * wraps the index at the end of the list. The test moves between days by writing index entries
 * stamped a day back straight into the DAO.
 */
package app.analytics

import android.content.Context
import android.os.SystemClock
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.data.local.DailyQuoteEntry
import app.dispatch.DailyQuoteProvider
import com.torvitor.android.data.source.local.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyQuoteRepositoryTest {

    @Test
    fun sameDayKeepsTheQuoteANewDayMovesOnAndTheIndexWraps() = runBlocking {
        // DateUtils reads Robolectric's clock, the repository the real one: one clock, as on a device.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A named on-disk database, closed at the end of the test.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        val dao = database.dailyQuoteDao()
        val provider = DailyQuoteProvider(context)
        val repository = DailyQuoteRepository(provider, dao)
        val quotes = provider.getAllQuotes("en")
        // 86,400,000 ms is one day, so entries stamped with this time count as a past day.
        val yesterday = System.currentTimeMillis() - 86_400_000L

        // With no entry stored the first quote is quotes[1], and a second call on the same day
        // returns it again.
        assertEquals(quotes[1], repository.getDailyQuote("en"))
        assertEquals(quotes[1], repository.getDailyQuote("en"))

        // Index 1 stamped yesterday moves on to index 2.
        dao.saveIndex(DailyQuoteEntry(1, 0, yesterday))
        assertEquals(quotes[2], repository.getDailyQuote("en"))

        // The last index stamped yesterday wraps: with 5 quotes, index 4 moves to quotes[0].
        dao.saveIndex(DailyQuoteEntry(quotes.size - 1, 0, yesterday))
        assertEquals(quotes[0], repository.getDailyQuote("en"))

        // A language without quotes gives no quote.
        assertEquals("", repository.getDailyQuote("xx"))
        database.close()
    }
}
