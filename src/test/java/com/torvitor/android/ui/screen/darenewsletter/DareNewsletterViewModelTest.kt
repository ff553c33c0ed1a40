/*
 * Drives DareNewsletterViewModel with email-change events against the backend's server. It checks
 * the subscription status, the color variant the UI shows and the server's subscriber list. Each
 * test builds a fresh MiscScreens and points the app.subscribeUrl system property at that server
 * before the view model exists; tearDown clears the property and stops the screens.
 */
package com.torvitor.android.ui.screen.darenewsletter

import app.imagecache.FileRepository
import app.analytics.UserSessionHandler
import app.api.UserService
import app.data.TokensHolder
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.MiscScreens
import com.torvitor.android.ui.screen.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.SubscriptionStatus

@RunWith(RobolectricTestRunner::class)
class DareNewsletterViewModelTest {
    private lateinit var screens: MiscScreens
    private lateinit var viewModel: DareNewsletterViewModel

    @Before
    fun setUp() {
        screens = MiscScreens()
        // Set before the repositories and view model are built, so a subscribe request goes to
        // this test's server; tearDown clears it so no later test inherits it.
        System.setProperty("app.subscribeUrl", screens.backend.server.baseUrl() + "1/subscribe")
        val userCache = FileRepository(UserSessionHandler(UserService(screens.backend.client)), screens.storage, TokensHolder("", ""))
        viewModel = DareNewsletterViewModel(userCache, screens.tracker)
    }

    @After
    fun tearDown() {
        System.clearProperty("app.subscribeUrl")
        screens.stop()
    }

    @Test
    fun aWellFormedAddressIsSignedUp() = runBlocking {
        // The leading space is part of the input, and the test expects the stored and subscribed
        // address without it.
        viewModel.onEvent(DareNewsletterEvent.OnEmailChange(" reader@example.com"))

        awaitMain { viewModel.subscriptionStateFlow.value.inputState == SubscriptionStatus.Subscribed }
        assertEquals("reader@example.com", viewModel.subscriptionStateFlow.value.email)
        assertSame(ColorStateVariant.tertiary, viewModel.uiStateFlow.value)
        assertEquals(listOf("reader@example.com"), screens.backend.server.newsletterSubscribers())
    }

    @Test
    fun aMalformedAddressIsRefusedWithoutACall() = runBlocking {
        // This address has no dot after the at sign, and the test expects the Invalid status, the
        // primary variant and an empty subscriber list.
        viewModel.onEvent(DareNewsletterEvent.OnEmailChange("reader@example"))

        awaitMain { viewModel.subscriptionStateFlow.value.inputState == SubscriptionStatus.Invalid }
        assertSame(ColorStateVariant.primary, viewModel.uiStateFlow.value)
        assertTrue(screens.backend.server.newsletterSubscribers().isEmpty())
    }
}
