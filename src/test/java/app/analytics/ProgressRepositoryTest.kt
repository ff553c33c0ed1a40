/*
 * Checks ProgressRepository against the stub server: a saved day's progress is read back for that
 * day and closes the day to another entry. Each test runs in UTC and restores the default zone
 * afterwards.
 */
package app.analytics

import app.api.ProgressRemoteSource
import com.torvitor.android.data.source.newtwork.response.UserProgress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ProgressRepositoryTest {
    private lateinit var backend: Backend
    /**
     * Captured at construction so tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The client shifts some dates by the device's offset; in UTC every call names the same day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        backend = Backend()
    }

    @After
    fun tearDown() {
        backend.stop()
        TimeZone.setDefault(zone)
    }

    @Test
    fun aSavedProgressIsReadBackForItsDayAndTheDayCannotBeRatedAgain() = runBlocking {
        backend.signIn()
        val progresses = ProgressRepository(ProgressRemoteSource(backend.client))
        // Timestamps are in seconds.
        val now = System.currentTimeMillis() / 1000

        assertNull(progresses.getProgress(now))
        // Before saving there is no progress and checkDailyLimit is false; after saving it turns
        // true.
        assertFalse(progresses.checkDailyLimit(now))

        progresses.save(UserProgress(anxiety = 2, generalFeel = 4, description = "calm", date = now))

        assertTrue(progresses.checkDailyLimit(now))
        assertEquals("calm", progresses.getProgress(now)!!.description)
        assertEquals(listOf("calm"), progresses.getWeekProgresses(now).map { it.description })
        // fetchQuantity counts the one saved entry.
        assertEquals(1, progresses.fetchQuantity())
    }
}
