/*
 * Tests ChallengesViewModel against the server after a sign-in. Tasks are completed by posting to
 * the server, and then load runs the start action and spins the main looper until the load state
 * changes. The tests check how the challenges split into available, active and done lists with and
 * without a verified subscription, and what effect opening a done challenge or a failed load
 * emits. Effects are collected into events for the whole test.
 */
package com.torvitor.android.ui.screen.challenges

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTracker2
import app.analytics.Backend
import app.analytics.CategoryRepository
import app.analytics.DataStorageRepo
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.CategoryApi
import app.api.SubscriptionApi
import app.api.UserService
import app.challenges.InitChallengesAction
import app.challenges.UpdateProductProgress
import app.data.TokensHolder
import app.forcelogin.ForceLoginController
import app.imagecache.FileRepository
import app.imagecache.ImageCache
import app.imagecache.ImagePreloader
import app.main.MainRoute
import app.playback.MediaController
import app.request.ChallengeCompletion
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog
import app.ui.color.NavigateWithArgument
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChallengesViewModelTest {
    private lateinit var backend: Backend
    private lateinit var tokens: TokensHolder
    private lateinit var viewModel: ChallengesViewModel
    /**
     * Filled by an Unconfined collector started in setUp, so effects arrive in order as they are
     * sent.
     */
    private val events = mutableListOf<Any>()
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    @Before
    fun setUp() = runBlocking {
        // Clears any test purchase, so each test starts without a subscription.
        BillingClient.setTestPurchase(null)
        backend = Backend()
        // Returns the tokens that the view model and the file repository share.
        tokens = backend.signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val storage = DataStorageRepo(backend.preferences)
        val categories = CategoryRepository(CategoryApi(backend.client), ImageCache(context), ImagePreloader(ImageCache(context)))
        val tracker = AnalyticsTracker2(context, ForceLoginController(storage))
        val controller = MediaController(
            context, FileRepository(UserSessionHandler(UserService(backend.client)), storage, tokens), tracker,
            AnalyticsTracker(context), categories,
            (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "test"),
        )
        viewModel = ChallengesViewModel(categories, UserSessionHandler(UserService(backend.client)), tokens, tracker, controller)
        collectors.launch { viewModel.effects.collect { events.add(it) } }
        // launch returns a Job, so the block ends with Unit to give JUnit a setUp that returns
        // nothing.
        Unit
    }

    @After
    fun tearDown() {
        // Stops collecting effects before the backend goes away.
        collectors.cancel()
        BillingClient.setTestPurchase(null)
        backend.stop()
    }

    /** A task of the 7-day calm challenge (product 51: tasks 511, 512, 513) completed, as its file list posts it. */
    private suspend fun complete(taskId: Long) = CategoryApi(backend.client).completeChallenge(ChallengeCompletion(51, taskId))

    /** Runs the screen's start action and the main looper until the challenges are in. */
    private suspend fun load() {
        // The poll loop ends when the load state leaves secondary. If it never does, withTimeout
        // fails the test after 5000 ms.
        InitChallengesAction(viewModel)()
        withTimeout(5000) {
            while (viewModel.loadState.value == ColorStateVariant.secondary) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
    }

    /**
     * Null lists read as empty, so missing lists compare equal to emptyList.
     */
    private fun names(products: List<com.torvitor.android.data.source.newtwork.response.Product>?) = products.orEmpty().map { it.name }

    @Test
    fun anUnpaidUsersChallengesStayLockedWhateverTheirProgress() = runBlocking {
        // The task is completed before the first load, so the progress is already on the server.
        complete(511)
        load()

        val state = viewModel.uiState.value
        assertFalse(state.hasSubscription)
        assertEquals(listOf("7-day calm challenge", "Members' course"), names(state.availableProducts))
        // Without a subscription, none of the challenges show as active or done.
        assertEquals(emptyList<String>(), names(state.activeProducts) + names(state.doneProducts))
    }

    @Test
    fun aSubscribersCompletedTasksShowTheChallengeActiveThenDoneAndItOpensItsTasks() = runBlocking {
        // The test purchase is verified with the server, which makes this user a subscriber. A
        // missing orderId is sent as an empty string.
        val purchase = BillingClient.setTestPurchase("ds_m0030days")!!
        PurchasesRepository(SubscriptionApi(backend.client)).verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)

        complete(511)
        load()
        assertTrue(viewModel.uiState.value.hasSubscription)
        // One of the three tasks done puts the challenge in the active list.
        assertEquals(listOf("7-day calm challenge"), names(viewModel.uiState.value.activeProducts))

        complete(512)
        complete(513)
        // With all three tasks done, a fresh load moves the challenge to done.
        load()
        val state = viewModel.uiState.value
        assertEquals(listOf("7-day calm challenge"), names(state.doneProducts))
        assertEquals(listOf("Members' course"), names(state.availableProducts))
        assertEquals(emptyList<String>(), names(state.activeProducts))

        // Opening the done challenge must send one navigation effect, and no earlier effect was
        // sent.
        UpdateProductProgress(viewModel, state.doneProducts!!.single())()
        val open = events.single() as NavigateWithArgument
        assertSame(MainRoute.CHALLENGES_FILE_LIST, open.destination)
        assertEquals("51/5", open.argument)
    }

    @Test
    fun aFailedLoadClearsTheListsAndShowsTheError() = runBlocking {
        // With the backend stopped before loading, the request fails.
        backend.stop()
        load()

        val state = viewModel.uiState.value
        assertSame(ColorStateVariant.primary, viewModel.loadState.value)
        // After the failure, every list reads empty and the load state is primary.
        assertEquals(Triple(emptyList<String>(), emptyList<String>(), emptyList<String>()), Triple(names(state.availableProducts), names(state.activeProducts), names(state.doneProducts)))
        assertTrue(events.single() is ErrorDialog)
    }
}
