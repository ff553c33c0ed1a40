/*
 * Tests MainViewModel as the app's DI builds it, against a stub server that starts when the test
 * instance is made and stops in tearDown. setUp points the app at the server and clears the
 * billing test purchase, then builds the AppComponent. The view model is made from that component
 * on first use. awaitUntil drives the main looper in 10 ms steps for up to 10 s. The tests cover
 * the mini player on a playing event, a refresh while signed out, and a store purchase that the
 * server verifies after sign-in.
 */
package com.torvitor.android.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AuthRepository
import app.analytics.Backend
import app.di2.ActivityComponent
import app.di2.AppComponent
import app.di2.ProviderModule
import app.di2.ViewModelSwitchProvider
import app.playback.MediaController
import app.playback.MediaItem
import app.playerstate.Playing
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The main view model, built by the app's DI over the stub server. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * One server per test instance, since JUnit makes a new instance for each test.
     */
    private val server = StubServer().apply { start(0) }
    private lateinit var component: AppComponent
    // Made on first use, so a test can sign in first: a returning user's start. Signing in while
    // the new view model's first signed-out calls are under way lets their 401 sign the user out.
    private val viewModel: MainViewModel by lazy {
        ViewModelSwitchProvider(
            component, ProviderModule(component, ActivityComponent(component), SavedStateHandle()), 23,
        ).get() as MainViewModel
    }

    @Before
    fun setUp() {
        // Set before the component is built, so that everything built from it sees the server's
        // URL.
        System.setProperty("app.baseUrl", server.baseUrl())
        BillingClient.setTestPurchase(null)
        component = AppComponent(K8.b_2(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() {
        BillingClient.setTestPurchase(null)
        System.clearProperty("app.baseUrl")
        server.stop()
        resetAppDataStore()
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // Each round idles the main looper so posted work runs. Once 10 s pass with the condition
        // still false, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Signs the demo account in; the view model takes the stored session into the app's tokens. */
    private fun signIn() {
        val auth = component.authRepositoryProvider.get() as AuthRepository
        val tokens = runBlocking { auth.signInWithEmail(Backend.DEMO, "demo1234") }
        // This is the view model's first use, after the sign-in, so it starts as a returning
        // user's would.
        awaitUntil { viewModel.tokensHolder.token == tokens.token }
        // The new view model's start-up requests are answered first.
        awaitUntil { server.quietFor(300) }
    }

    @Test
    fun aPlayingTrackShowsTheMiniPlayer() {
        // The instance from networkStateControllerProvider is cast to MediaController. The track's
        // id 41 and product 4 are the values the state should take.
        val controller = component.networkStateControllerProvider.get() as MediaController
        val track = MediaItem(id = 41L, name = "Masterclass", duration = 90_000L, productId = 4, isAvailable = true)
        // Reading uiState builds the view model before the event is dispatched, so it is there to
        // receive it.
        viewModel.uiState
        controller.dispatchEvent(Playing(track))
        awaitUntil { viewModel.uiState.value.fileId == 41L }

        val state = viewModel.uiState.value
        assertTrue(state.showMiniPlayer)
        assertEquals("Masterclass", state.miniPlayerState.title)
        assertEquals(4, state.productId)
    }

    @Test
    fun refreshingWhenSignedOutClearsTheSubscription() {
        // Forces hasSubscription to true so the refresh has something to clear. The assertion
        // follows at once, with no waiting, so a signed-out refresh(true) must clear it before
        // returning.
        viewModel.uiStateFlow.update { it.copy(hasSubscription = true) }
        viewModel.refresh(true)
        assertFalse(viewModel.uiState.value.hasSubscription)
    }

    @Test
    fun theStorePurchaseIsVerifiedAndTheUserHasASubscription() {
        signIn()
        // Set after the sign-in, so the refresh finds the store reporting a purchase while a
        // session exists.
        BillingClient.setTestPurchase("ds_m0030days")
        viewModel.refresh(true)
        awaitUntil { viewModel.uiState.value.hasSubscription }

        // Exactly one purchase is recorded for the demo account.
        assertEquals(1, server.purchasesOf(Backend.DEMO).size)
    }
}
