/*
 * Builds the collaborators that the list and detail screen tests hand to view models, wired by
 * hand over a local stub server, plus helpers for events and waiting. Fields are created in
 * dependency order. The server starts first so the client knows its base address. init installs a
 * test WorkManager whose factory turns every request into a FileDownloadWorker over the same
 * repositories. Tests call signIn before screens that need a session, runDownloads to release
 * queued downloads, and stop at the end. screenEvents and awaitUntil let a test observe a view
 * model while pumping Robolectric's main looper.
 */
package com.torvitor.android.ui.screen

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.AuthRepository
import app.analytics.CategoryRepository
import app.analytics.DataStorageRepo
import app.analytics.DeepLinksRepository
import app.analytics.DownloadsRepository
import app.analytics.FilesRepositoryImpl
import app.analytics.ProductFileRepository
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.DareFileRemoteSource
import app.api.DaresService
import app.api.FavoriteRemoteSource
import app.api.FileApi
import app.api.SubscriptionApi
import app.api.UserRemoteService
import app.api.UserService
import app.config.BaseUrlHolder
import app.data.LanguageTagHolder
import app.data.TokensHolder
import app.download.work.DownloadManager
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.playback.MediaController
import app.rest.RestClient
import app.settings.store.UserPreferences
import billing.BillingController
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.download.FileDownloadWorker
import com.torvitor.android.data.source.local.database.AppDatabase
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import w2.c0_2

/**
 * The list and detail screens' collaborators as the DI builds them, over the stub server: one file
 * cache for the category, file and download repositories, product_db in memory, a test
 * WorkManager whose downloads run FileDownloadWorker, and a media controller with no session.
 */
class ListScreens {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Port 0 lets the server pick a free port, which baseUrl then reports.
     */
    val server = StubServer().apply { start(0) }
    /**
     * A new temporary file for each instance keeps each test's preferences apart; deleteOnExit
     * removes it when the JVM ends.
     */
    val preferences = UserPreferences(PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb").apply { deleteOnExit() } })
    val client = RestClient(BaseUrlHolder().apply { address = server.baseUrl() }, LanguageTagHolder(), preferences)
    /**
     * Shared with userCache; signIn puts the session token into it.
     */
    val tokens = TokensHolder()
    /**
     * One preloader is shared by the category, file and download repositories.
     */
    val preloader = ImagePreloader(ImageCache(context))
    val categories = CategoryRepository(CategoryApi(client), ImageCache(context), preloader)
    val files = FilesRepositoryImpl(FileApi(client), FavoriteRemoteSource(client), DaresService(client), preloader)
    /**
     * Main-thread queries are allowed because Robolectric runs the tests on the main thread.
     */
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val products = ProductFileRepository(database.productFileDao())
    val storage = DataStorageRepo(preferences)
    val userCache = FileRepository(UserSessionHandler(UserService(client)), storage, tokens)
    val cleverTap = AnalyticsTracker2(context, ForceLoginController(storage))
    val mediaController = MediaController(
        context, userCache, cleverTap, AnalyticsTracker(context), categories,
        (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test"),
    )
    val deepLinks = DeepLinksRepository()
    val workManager: WorkManager
    val downloads: DownloadManager

    init {
        val remoteDownloads = DownloadsRepository(DareFileRemoteSource(client), preloader)
        // SynchronousExecutor runs work on the calling thread, so a download finishes inside the
        // call that releases it.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder()
            .setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                // workerClassName is ignored: every request becomes a FileDownloadWorker.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                    FileDownloadWorker(appContext, workerParameters, files, remoteDownloads, products)
            }).build())
        // After the test initialization, getInstance returns the test WorkManager.
        workManager = WorkManager.getInstance(context)
        downloads = DownloadManager(workManager, products)
    }

    /** Signs the seeded account in as the auth screen does; [paid] first buys and verifies a monthly plan. */
    suspend fun signIn(paid: Boolean = false) {
        // Signs in with the seeded account's credentials.
        val session = AuthRepository(UserRemoteService(client)).signInWithEmail(DEMO, "demo1234")
        // The session write to preferences finishes asynchronously, so this polls every 10 ms,
        // with no limit, until the stored token matches.
        while (preferences.getSession().first().token != session.token) delay(10)
        // The in-memory holder is set only once the store holds the same token.
        tokens.token = session.token
        if (paid) {
            // With the test purchase set, queryPurchases must return exactly one purchase, or
            // single() throws.
            BillingClient.setTestPurchase("ds_m0030days")
            val billing = BillingController(context)
            val purchase = billing.queryPurchases().single()
            PurchasesRepository(SubscriptionApi(client))
                .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
            // The connection is released and the test purchase cleared, so later billing calls in
            // the test start with none.
            billing.release()
            BillingClient.setTestPurchase(null)
        }
    }

    /** The navigation arguments as the nav graph hands them over (file and product ids as Int). */
    fun arguments(vararg pairs: Pair<String, Any?>) = SavedStateHandle(mapOf(*pairs))

    /** Lets every queued download's constraints be met, so the test WorkManager runs it. */
    fun runDownloads() {
        // The test driver exists only because init set up the test WorkManager; !! fails
        // otherwise.
        val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
        // Only work tagged with FileDownloadWorker's class name is released; any other work stays
        // blocked.
        workManager.getWorkInfosByTag(FileDownloadWorker::class.java.name).get().forEach { driver.setAllConstraintsMet(it.id) }
    }

    /** The in-memory database is left to the test's end: a view model may still be opening it. */
    fun stop() = server.stop()

    companion object {
        const val DEMO = "demo@example.com"
    }
}

/** What the view model sends to its screen from now on. */
fun ViewModel.screenEvents(): List<Any> {
    // The collector fills this list as events arrive, so the caller reads later events from the
    // same list.
    val events = mutableListOf<Any>()
    // UNDISPATCHED runs the collector up to its first suspension before launch returns, so events
    // sent right after the call are not missed; collection ends when the view model's scope is
    // cancelled.
    viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { c0_2.k(this@screenEvents).collect { events.add(it) } }
    return events
}

/** Runs the main looper until [condition] holds, for up to 10 s. */
fun awaitUntil(condition: () -> Boolean) {
    // The deadline is 10 s of wall-clock time from now.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Fails with "timed out" once the deadline has passed with the condition still false.
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Runs the main looper's tasks due within the next 10 ms; the short real sleep that
        // follows gives background threads time to progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }
}
