/*
 * Shows the real SplashScreen in a NavHost with two routes, the splash itself and a plain text
 * placeholder for onboarding. SplashViewModel is built each time from real repositories over a
 * fresh Backend and an in-memory Room database. The compose rule runs inside a RuleChain whose
 * outer rule first registers ComponentActivity with the Robolectric package manager. The tests
 * then read the permission request from the activity's shadow. One test sets the rationale flag
 * for POST_NOTIFICATIONS beforehand to model a previous refusal.
 */
package com.torvitor.android.ui.screen.splash

import android.Manifest
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.FirstLaunchRepository
import app.api.CategoryApi
import app.dispatch.DailyQuoteProvider
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.MainRoute
import app.network.DailyQuoteLoader
import app.routes.SplashScreen
import com.torvitor.android.data.source.local.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification permission the splash asks for (Android 13 and later, as the tests run): once, not again after a no. */
@RunWith(RobolectricTestRunner::class)
class SplashPermissionTest {
    /**
     * Not a rule on its own: it runs only inside the host chain, after the activity has been
     * registered.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /** The compose rule's host activity, which the app's manifest does not declare, is made known first. */
    @get:Rule
    val host: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            // addActivityIfNotPresent leaves an existing entry alone, so registering again for
            // each test is harmless.
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase

    @Before
    fun setUp() {
        backend = Backend()
        // A new in-memory database for each test, so what the splash stores in it from an earlier
        // run is gone.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        // The in-memory database is left open: closing it while the splash's quote load still opens
        // it can deadlock inside Room.
        backend.stop()
    }

    private fun showSplash() {
        val imageCache = ImageCache(context)
        val viewModel = SplashViewModel(
            FirstLaunchRepository(database.firstLaunchDao()),
            DataStorageRepo(backend.preferences),
            CategoryRepository(CategoryApi(backend.client), imageCache, ImagePreloader(imageCache)),
            DailyQuoteLoader(context, DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao()), DataStorageReader(backend.preferences)),
        )
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, "splash") {
                composable("splash") { SplashScreen(navController, viewModel) }
                // The placeholder text lets the second test notice the arrival at onboarding.
                composable(MainRoute.ONBOARDING.routeName) { Text("onboarding") }
            }
        }
    }

    /** Lets real time pass (the stores and the server answer on their own threads) until [done] holds. */
    private fun awaitReal(done: () -> Boolean) {
        // The wait is capped at 10 seconds of wall-clock time and polled every 10 ms, with Compose
        // left to settle after each sleep.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException with "timed out" once the deadline passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            compose.waitForIdle()
        }
    }

    @Test
    fun notYetAskedTheSplashAsksForThePermission() {
        showSplash()
        compose.waitForIdle()

        // single() also asserts that the last request asked for exactly one permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(compose.activity).lastRequestedPermission.requestedPermissions.single())
    }

    @Test
    fun afterANoTheSplashGoesOnWithoutAsking() {
        // With the rationale flag true the splash must go on to onboarding, and no permission
        // request may be recorded.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        showSplash()

        // runCatching turns a failed assertExists into false, so polling goes on until the text
        // appears.
        awaitReal { runCatching { compose.onNodeWithText("onboarding").assertExists() }.isSuccess }
        assertNull(shadowOf(compose.activity).lastRequestedPermission)
    }
}
