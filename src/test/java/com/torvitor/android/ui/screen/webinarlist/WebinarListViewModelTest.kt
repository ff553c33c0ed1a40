/*
 * Tests the webinar list view model as the signed-in demo user. Its recordings load from the stub
 * server, and opening the live link either sends an unpaid user to the subscription paywall or,
 * once a purchase is verified by the server, emits the link as an external URL. `setUp` builds the
 * view model from route arguments and repositories over the same backend, then starts an
 * Unconfined collector that fills `events`. The test purchase is cleared in both `setUp` and
 * `tearDown`, and `awaitMain` pumps the main looper for `viewModelScope` work.
 */
package com.torvitor.android.ui.screen.webinarlist

import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DataStorageReader
import app.analytics.DataStorageRepo
import app.analytics.ProductFileRepository
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.ContentRemoteSource
import app.api.SubscriptionApi
import app.api.UserService
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.SideRoute
import app.playback.MediaController
import app.ui.color.ExternalUrl
import app.ui.color.NavigateWithArgument
import app.ui.webinar.openLink
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.source.local.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebinarListViewModelTest {
    private lateinit var backend: Backend
    private lateinit var viewModel: WebinarListViewModel
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val events = mutableListOf<Any>()
    private val collectors = CoroutineScope(Dispatchers.Unconfined)
    private val link = "https://meet.example.com/webinar"

    @Before
    fun setUp() = runBlocking {
        BillingClient.setTestPurchase(null)
        backend = Backend()
        val session = backend.signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val storage = DataStorageRepo(backend.preferences)
        val database = Room.databaseBuilder(context, AppDatabase::class.java, "daredb").build()
        // The link and title are passed Uri-encoded, and the first test expects them back decoded
        // in the state. The date is in milliseconds.
        viewModel = WebinarListViewModel(
            SavedStateHandle(mapOf("link" to Uri.encode(link), "title" to Uri.encode("Calm evenings"), "date" to 1_700_000_000_000L)),
            FileRepository(UserSessionHandler(UserService(backend.client)), storage, session),
            ContentRemoteSource(backend.client, ImagePreloader(ImageCache(context))),
            session,
            DataStorageReader(backend.preferences),
            MediaController(
                context, FileRepository(UserSessionHandler(UserService(backend.client)), storage, session),
                AnalyticsTracker2(context, ForceLoginController(storage)), AnalyticsTracker(context),
                CategoryRepository(CategoryApi(backend.client), ImageCache(context), ImagePreloader(ImageCache(context))),
                (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test"),
            ),
            ProductFileRepository(database.productFileDao()),
            AnalyticsTracker2(context, ForceLoginController(storage)),
        )
        // `Unconfined` subscribes before `launch` returns, so no event sent after `setUp` is
        // missed.
        collectors.launch { viewModel.uiEvents.collect { events.add(it) } }
        // Makes `runBlocking`, and so `setUp`, return `Unit`, as JUnit requires of a `@Before`
        // method; otherwise the result would be the launched `Job`.
        Unit
    }

    @After
    fun tearDown() {
        collectors.cancel()
        BillingClient.setTestPurchase(null)
        backend.stop()
    }

    @Test
    fun theRecordingsLoadAndAnUnpaidUserOpeningTheLinkGetsThePaywall() = runBlocking {
        awaitMain { viewModel.uiState.value.history.isNotEmpty() }
        assertEquals(listOf(link, "Calm evenings", "November 14, 2023"), viewModel.uiState.value.run { listOf(upcoming, title, date) })

        // For the unpaid user the paywall event is read straight away, with no wait.
        viewModel.openLink()
        val paywall = events.single() as NavigateWithArgument
        assertSame(SideRoute.SUBSCRIPTION, paywall.destination)
    }

    @Test
    fun aPaidUserOpeningTheLinkHasItOpened() = runBlocking {
        // The recordings' load on the main looper loads the client's bearer tokens first; other
        // calls of that client wait for it, so the screen's load runs before the purchase call.
        awaitMain { viewModel.uiState.value.history.isNotEmpty() }
        // The store's purchase, verified by the server as the purchase flow does.
        val purchase = BillingClient.setTestPurchase("ds_m0030days")!!
        // Verifies the store's purchase on the server for the demo user. A missing order id is
        // passed as an empty string because the call takes a non-null one.
        PurchasesRepository(SubscriptionApi(backend.client)).verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)

        // Here the event is awaited, since the paid check goes through the server before the link
        // is emitted.
        viewModel.openLink()
        awaitMain { events.isNotEmpty() }
        assertEquals(link, (events.single() as ExternalUrl).url)
    }

    /** Runs the main looper (viewModelScope) until [done] holds, for at most five seconds. */
    private suspend fun awaitMain(done: () -> Boolean) = withTimeout(5000) {
        while (!done()) {
            // `idle()` runs the tasks due now without moving the clock; the real delay lets the
            // client's network calls finish between passes.
            shadowOf(Looper.getMainLooper()).idle()
            delay(10)
        }
    }
}
