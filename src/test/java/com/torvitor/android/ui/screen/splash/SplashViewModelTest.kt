/*
 * Checks where SplashViewModel sends the user, through three splash runs in one test that share
 * the Room database and the stored preferences. Each run builds a new view model with splash(),
 * records its navigation events, waits for an optional ready condition, calls refreshData and
 * returns the first event. The first run sees a first launch and clears that flag. The second run
 * finds no stored tokens, and the third runs after tokens are stored. tearDown closes the database
 * before stopping the backend.
 */
package com.torvitor.android.ui.screen.splash

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FirstLaunchRepository
import app.api.CategoryApi
import app.data.TokensHolder
import app.dispatch.DailyQuoteProvider
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.MainRoute
import app.network.DailyQuoteLoader
import app.ui.color.Navigate
import app.ui.color.NavigateWithArgument
import com.torvitor.android.data.source.local.database.AppDatabase
import com.torvitor.android.ui.screen.auth.awaitMain
import com.torvitor.android.ui.screen.auth.record
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where the splash sends the user, through SplashViewModel over the Room database and the stored session. */
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        backend = Backend()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
    }

    /**
     * Each call makes a new view model over the same database and preferences, so what one run
     * stores is seen by the next.
     */
    private fun splash(): SplashViewModel {
        val imageCache = ImageCache(context)
        return SplashViewModel(
            FirstLaunchRepository(database.firstLaunchDao()),
            DataStorageRepo(backend.preferences),
            CategoryRepository(CategoryApi(backend.client), imageCache, ImagePreloader(imageCache)),
            DailyQuoteLoader(context, DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao()), DataStorageReader(backend.preferences)),
        )
    }

    /** The first place the splash goes once its start-up step has run. */
    private fun firstDestination(viewModel: SplashViewModel, ready: () -> Boolean = { true }): Any {
        // Recording starts before refreshData, so the first navigation event cannot be missed.
        val events = viewModel.navigation.record()
        // The lambda yields null until ready() holds, and awaitMain keeps waiting while it does.
        awaitMain { if (ready()) true else null }
        viewModel.refreshData()
        return awaitMain { events.firstOrNull() }
    }

    @Test
    fun theFirstLaunchGoesToOnboardingAndTheNextOnesByTheSession() {
        val first = splash()
        // Only the first run waits for the categories to load before refreshData is called.
        val onboarding = firstDestination(first) { first.categoriesRepository.categories.isNotEmpty() }
        assertEquals(MainRoute.ONBOARDING, (onboarding as Navigate).destination)
        // After the onboarding run, the first-launch flag in the database reads false.
        assertFalse(runBlocking { FirstLaunchRepository(database.firstLaunchDao()).isFirstLaunch() })

        // A second run with no stored tokens goes to AUTH with the argument "true/false".
        val signedOut = firstDestination(splash()) as NavigateWithArgument
        assertEquals(MainRoute.AUTH, signedOut.destination)
        assertEquals("true/false", signedOut.argument)

        // Once a TokensHolder with both tokens is stored, the next run goes to HOME.
        runBlocking { DataStorageRepo(backend.preferences).addItem(TokensHolder("access", "refresh")) }
        assertEquals(MainRoute.HOME, (firstDestination(splash()) as Navigate).destination)
    }
}
