/*
 * Assembles HomeViewModel from real repositories over one in-memory Room database, the backend's
 * client and preferences, and one TokensHolder. signIn fills that holder and the view model reads
 * it. The view model is put in a ViewModelStore so close can clear it. When collect is true, a
 * background coroutine records every non-Idle event into events, and the constructor waits until
 * that collector has subscribed. runUntil, settle and nextEvent pump Robolectric's main looper so
 * the view model's coroutines advance, and close stops the collector before clearing the store and
 * closing the database.
 */
package com.torvitor.android.ui.screen.home

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.DeepLinksRepository
import app.analytics.ExternalLinksHandler
import app.analytics.FilesRepositoryImpl
import app.analytics.NotificationRepository
import app.analytics.ProgressRepository
import app.analytics.PurchasesRepository
import app.analytics.SuccessStoriesRepository
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.ContentRemoteSource
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.ProgressRemoteSource
import app.api.SubscriptionApi
import app.api.SuccessStoryService
import app.api.UserService
import app.data.TokensHolder
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.network.DailyQuoteLoader
import app.network.NetworkObserver
import app.playback.MediaController
import app.dispatch.DailyQuoteProvider
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.source.local.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.NotificationScheduler
import notification.NotificationShowResolver
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import viewmodel.eventSender
import java.util.Collections

/** The home view model over its real repositories and the stub server, built as the DI builds it. */
class HomeFixture(collect: Boolean = true) {
    val backend = Backend()
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The single token holder shared by the user cache and the view model; signIn writes it, and a
     * test can blank the token to act signed out.
     */
    val tokens = TokensHolder()
    val deepLinks = DeepLinksRepository()
    /**
     * In memory, so each fixture starts with no notifications or stored quotes, and nothing
     * survives close.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val client = backend.client
    private val imageCache = ImageCache(context)
    private val preloader = ImagePreloader(imageCache)
    private val users = UserSessionHandler(UserService(client))
    private val storage = DataStorageRepo(backend.preferences)
    private val userCache = FileRepository(users, storage, tokens)
    private val categories = CategoryRepository(CategoryApi(client), imageCache, preloader)
    private val cleverTap = AnalyticsTracker2(context, ForceLoginController(storage))
    val notifications = NotificationRepository(database.notificationDao())
    private val wifiLock = (context.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "home-test")

    /**
     * Owning the view model through a store lets close clear it as the platform does when its
     * screen goes away.
     */
    private val store = ViewModelStore()

    val viewModel = HomeViewModel(
        userCache,
        FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), preloader),
        categories,
        SuccessStoriesRepository(SuccessStoryService(client), preloader),
        DataStorageReader(backend.preferences),
        ProgressRepository(ProgressRemoteSource(client)),
        NotificationScheduler(notifications, NotificationShowResolver(notifications, users)),
        deepLinks,
        storage,
        tokens,
        cleverTap,
        DailyQuoteLoader(context, DailyQuoteRepository(DailyQuoteProvider(context), database.dailyQuoteDao()), DataStorageReader(backend.preferences)),
        ExternalLinksHandler(ContentRemoteSource(client, preloader)),
        MediaController(context, userCache, cleverTap, AnalyticsTracker(context), categories, wifiLock),
        users,
        NetworkObserver(context),
        context,
    )

    /**
     * Initializers run in declaration order: this block stores the view model, and events and
     * collector are set before the second block reads them.
     */
    init {
        store.put("home", viewModel)
    }

    /** The events the view model has sent to its screen so far, in order. */
    val events: MutableList<Any> = Collections.synchronizedList(mutableListOf())
    /**
     * Dispatchers.Default keeps collection off the main looper, which runUntil pumps on the test
     * thread.
     */
    private val collector = CoroutineScope(Dispatchers.Default)

    init {
        // The screen collects the events itself when it is shown.
        if (collect) {
            // Idle events are dropped, so events and nextEvent see only events that mean
            // something.
            collector.launch { viewModel.eventSender.collect { if (it != event.Idle) events += it } }
            // Waits until the collector is subscribed, so an event sent right after construction
            // is not missed.
            runUntil { viewModel.eventSender.subscriptionCount.value > 0 }
        }
    }

    /** Signs the seeded (unpaid) account in. */
    suspend fun signIn() {
        // Only the token is taken from the backend's sign-in result.
        tokens.token = backend.signIn().token
    }

    /** Buys and verifies a monthly subscription for the signed-in user, as the start-up sync does. */
    suspend fun buySubscription() {
        // setTestPurchase returns the purchase it sets, and the !! fails the test if none comes
        // back; close resets it to null.
        val purchase = BillingClient.setTestPurchase("ds_m0030days")!!
        PurchasesRepository(SubscriptionApi(client))
            .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
    }

    /** Runs the main looper (the view model's coroutines) until [done] holds. */
    fun runUntil(done: () -> Boolean) {
        // A 10 second deadline; on timeout the failure message lists the events so far, which
        // shows what the view model did instead.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Each pass idles the main looper so posted main-thread work runs, then sleeps 5 ms so
            // background work such as the collector can progress.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out; events so far: $events")
            Thread.sleep(5)
        }
    }

    /** Runs the main looper for a while, for checks that nothing happens. */
    fun settle() {
        // A fixed 500 ms of looper pumping with no exit condition, used before checking that no
        // event or state change happened.
        val end = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Waits for the next event the view model sends and takes it. */
    fun nextEvent(): Any {
        runUntil { events.isNotEmpty() }
        // Takes from the front, so events are consumed in the order they were sent, and the next
        // call waits for a new one.
        return events.removeAt(0)
    }

    fun close() {
        // The collector is cancelled first so no event arrives while the rest closes. The test
        // purchase is reset so it does not carry into the next test.
        collector.cancel()
        store.clear()
        database.close()
        BillingClient.setTestPurchase(null)
        backend.stop()
    }
}
