/*
 * Exercises the track-progress view models against the stub server as the signed-in demo user. It
 * covers the three-step day rating (score, smile, text), the refusal of a second new rating for
 * the same day, the weekly and monthly lists, and the detail screen's delete. All tests share one
 * `ProgressRepository` over the backend client and check results in the server's stored progresses
 * for the demo user. Screen events are gathered by collectors in an Unconfined scope, cancelled in
 * `tearDown`; `viewModelScope` work is advanced by `awaitMain` pumping the main looper. The
 * default time zone is forced to UTC per test and restored afterwards.
 */
package com.torvitor.android.ui.screen.trackprogress

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FilesRepositoryImpl
import app.analytics.ProgressRepository
import app.api.CategoryApi
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.ProgressRemoteSource
import app.dispatch.DailyQuoteProvider
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.MainRoute
import app.main.SideRoute
import app.progress.detail.LoadProgressLambda
import app.storage.StorageAwareController
import app.trackprogress.monthly.FetchMonthProgressJob
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import app.weeklyprogress.WeeklyListLoader
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.data.source.newtwork.response.UserProgress
import com.torvitor.android.ui.screen.trackprogress.detail.ProgressDetailViewModel
import com.torvitor.android.ui.screen.trackprogress.monthly.MonthlyProgressViewModel
import com.torvitor.android.ui.screen.trackprogress.score.RateDayScoreViewModel
import com.torvitor.android.ui.screen.trackprogress.smile.RateDaySmileViewModel
import com.torvitor.android.ui.screen.trackprogress.text.RateDayTextViewModel
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel
import h7.ScoreState
import h7.saveDayScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import w2.c0_2
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ProgressViewModelsTest {
    private lateinit var backend: Backend
    private lateinit var progresses: ProgressRepository
    private lateinit var language: DataStorageReader
    /**
     * Captured when the test instance is built, before `setUp` changes it, so `tearDown` can
     * restore the JVM-wide default.
     */
    private val zone = TimeZone.getDefault()
    /**
     * With `Unconfined`, a launched collector starts at once on the caller's thread. The score and
     * smile steps rely on this when they read their events with no wait.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() {
        // The client shifts dates by the device's offset; in UTC the stub server's day is the local day.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        backend = Backend()
        progresses = ProgressRepository(ProgressRemoteSource(backend.client))
        language = DataStorageReader(backend.preferences)
        // Blocks until the client holds the demo session, before any view model is built.
        runBlocking { backend.signIn() }
    }

    @After
    fun tearDown() {
        collectors.cancel()
        backend.stop()
        TimeZone.setDefault(zone)
    }

    private val server: StubServer get() = backend.server

    /**
     * Each progress is a map keyed by the server's field names, such as `anxiety`, `general_feel`,
     * `description`, `id` and `date`.
     */
    private fun stored() = server.progressesOf(Backend.DEMO)

    /** The events the view model sends to its screen, from now on. */
    private fun eventsOf(viewModel: ViewModel): List<Any> {
        val events = mutableListOf<Any>()
        // The Unconfined scope subscribes before `launch` returns, so events sent right after this
        // call are kept. The returned list keeps filling as events arrive.
        collectors.launch { c0_2.k(viewModel).collect { events.add(it) } }
        return events
    }

    /**
     * Builds the text step with the values earlier steps pass along. Progress id 0 creates a new
     * progress; an existing id edits that one.
     */
    private fun text(progressId: Int, anxiety: Int, feel: Int) = RateDayTextViewModel(
        SavedStateHandle(mapOf("progressId" to progressId, "anxietyLevel" to anxiety, "generalFeel" to feel)), progresses, language
    )

    @Test
    fun theThreeStepsCreateTheDaysProgressAndRatingItAgainEditsIt() = runBlocking {
        // Progress id 0 starts a new rating for the day.
        val score = RateDayScoreViewModel(SavedStateHandle(mapOf("progressId" to 0)), progresses)
        val scoreEvents = eventsOf(score)
        score.state.value = ScoreState(7)
        saveDayScore(score)
        val toSmile = scoreEvents.single() as NavigateWithArgument
        assertSame(SideRoute.RATE_DAY_SMILE, toSmile.destination)
        // Each step appends its value to the argument: `0/7` after the score, `0/7/4` after the
        // smile. The text step then receives the parts as separate saved-state entries.
        assertEquals("0/7", toSmile.argument)

        val smile = RateDaySmileViewModel(SavedStateHandle(mapOf("progressId" to 0, "anxietyLevel" to 7)), progresses)
        val smileEvents = eventsOf(smile)
        smile.smileState.update { it.copy(generalFeel = 4) }
        smile.saveSmile()
        assertEquals("0/7/4", (smileEvents.single() as NavigateWithArgument).argument)

        val first = text(0, 7, 4)
        val firstEvents = eventsOf(first)
        first.state.update { it.copy(description = "calm") }
        // The text step saves on `viewModelScope`, so its event only arrives once `awaitMain`
        // pumps the looper.
        first.saveProgress()
        awaitMain { firstEvents.isNotEmpty() }
        val toWeek = firstEvents.single() as NavigateWithArgument
        assertSame(SideRoute.WEEKLY_PROGRESS, toWeek.destination)
        assertEquals("true", toWeek.argument)
        // `single()` shows the three steps produced exactly one stored progress.
        val created = stored().single()
        assertEquals(listOf(7, 4, "calm"), listOf(created["anxiety"], created["general_feel"], created["description"]))

        // Rating the day's progress again (from its detail) passes its id along and edits it.
        val again = text(created["id"] as Int, 2, 5)
        val againEvents = eventsOf(again)
        again.state.update { it.copy(description = "better") }
        again.saveProgress()
        awaitMain { againEvents.isNotEmpty() }
        // Still a single record, with the same id: the second rating edited the day's progress
        // instead of adding one.
        val edited = stored().single()
        assertEquals(listOf(created["id"], 2, 5, "better"), listOf(edited["id"], edited["anxiety"], edited["general_feel"], edited["description"]))
    }

    @Test
    fun aSecondNewRatingOfTheSameDayIsRefusedAndShownAsAnError() = runBlocking {
        // Saved straight through the repository with the date in epoch seconds, so the day already
        // has a progress before the view model runs.
        progresses.save(UserProgress(anxiety = 3, generalFeel = 2, description = "first", date = System.currentTimeMillis() / 1000))
        // Id 0 asks for a new progress on a day that has one; the server's refusal must reach the
        // screen as an `ErrorDialog`.
        val second = text(0, 5, 5)
        val events = eventsOf(second)
        second.saveProgress()
        awaitMain { events.isNotEmpty() }
        assertEquals("There is already a progress for this day", (events.single() as ErrorDialog).exception.message)
        // The refused save left the first progress untouched.
        assertEquals("first", stored().single()["description"])
    }

    @Test
    fun theWeekAndTheMonthShowTheRatedDays() = runBlocking {
        val now = System.currentTimeMillis() / 1000
        progresses.save(UserProgress(anxiety = 6, generalFeel = 3, description = "today", date = now))

        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preloader = ImagePreloader(ImageCache(context))
        // The database is closed at the end of this test.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        val weekly = WeeklyProgressViewModel(
            SavedStateHandle(mapOf("showAnimation" to true)),
            progresses,
            FilesRepositoryImpl(FileApi(backend.client), FavoriteRemoteSource(backend.client), DaresService(backend.client), preloader),
            DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao()),
            CategoryRepository(CategoryApi(backend.client), ImageCache(context), preloader),
            language,
            StorageAwareController(DataStorageRepo(backend.preferences), context),
        )
        // The loader runs in the test's own scope, and `progressesOfWeek` is read right after it
        // returns. `quantity` is only awaited, since it settles through the main looper.
        WeeklyListLoader(weekly)(this)
        assertEquals(listOf("today"), weekly.uiState.value.progressesOfWeek!!.map { it.description })
        awaitMain { weekly.uiState.value.quantity == 1 }

        val monthly = MonthlyProgressViewModel(language, progresses)
        // The first day of the current UTC month. Its epoch day times 86400 gives epoch seconds at
        // midnight, e.g. epoch day 2 gives 172800.
        val firstOfMonth = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1)
        // `run()` is called synchronously and the state is read straight after it.
        FetchMonthProgressJob(monthly, firstOfMonth.toEpochDay() * 86400).run()
        assertEquals(listOf(3), monthly.uiState.value.progressesOfMonth!!.map { it.generalFeel })
        FetchMonthProgressJob(monthly, firstOfMonth.minusMonths(1).toEpochDay() * 86400).run()
        // A month with no rating gives an empty list, not null.
        assertEquals(emptyList<UserProgress>(), monthly.uiState.value.progressesOfMonth)
        database.close()
    }

    @Test
    fun theDetailShowsTheDaysProgressAndDeletesIt() = runBlocking {
        progresses.save(UserProgress(anxiety = 4, generalFeel = 1, description = "hard day", date = System.currentTimeMillis() / 1000))
        // The server stores the date as epoch seconds; the detail is opened by that exact
        // timestamp.
        val date = stored().single()["date"] as Long
        val detail = ProgressDetailViewModel(SavedStateHandle(mapOf("timestamp" to date)), progresses, language)
        // `tertiary` is the finished-loading state here, whether a progress was found or, as
        // below, none.
        awaitMain { detail.state.value.screenState === ColorStateVariant.tertiary }
        val shown = detail.state.value.userProgress!!
        assertEquals("hard day", shown.description)

        // Invoked with the test's scope, the delete is done on return: the server holds nothing
        // and the state's progress is cleared.
        LoadProgressLambda(detail, shown)(this)
        assertEquals(emptyList<Any>(), stored())
        assertNull(detail.state.value.userProgress)
        // `events` is read as a channel: wait until it holds an item, then take it without
        // suspending.
        awaitMain { !detail.events.isEmpty }
        assertSame(MainRoute.MONTHLY_PROGRESS, (detail.events.tryReceive().getOrThrow() as Navigate).destination)

        // The day has no progress any more: the detail shows none.
        val empty = ProgressDetailViewModel(SavedStateHandle(mapOf("timestamp" to date)), progresses, language)
        awaitMain { empty.state.value.screenState === ColorStateVariant.tertiary }
        assertNull(empty.state.value.userProgress)
    }

    /** Runs the main looper (viewModelScope) until [done] holds, for at most five seconds. */
    private suspend fun awaitMain(done: () -> Boolean) = withTimeout(5000) {
        while (!done()) {
            // `idle()` runs every task due now but never moves the clock, unlike `awaitPaywall`.
            // The real 10 ms delay lets network threads progress between passes.
            shadowOf(Looper.getMainLooper()).idle()
            delay(10)
        }
    }
}
