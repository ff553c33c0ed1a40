/*
 * Checks SettingsViewModel's logout and restore-purchases actions against the stub backend. setUp
 * resets the billing test purchase, signs the kit in and builds the view model from the kit's
 * pieces. Each test starts recording the events flow, launches the action in viewModelScope and
 * waits for the first event before asserting. The asserts then look at the stored session, the
 * screen state and the server.
 */
package app.account

import app.analytics.PurchasesRepository
import app.api.SubscriptionApi
import app.settings.logout
import app.settings.restorePurchases
import app.ui.color.ColorStateVariant
import app.ui.color.ErrorDialog
import app.ui.color.Navigate
import billing.BillingController
import com.android.billingclient.api.BillingClient
import com.torvitor.android.R
import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings actions that run in the view model: logging out and restoring purchases. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var kit: AccountKit
    private lateinit var viewModel: SettingsViewModel

    @Before
    fun setUp() {
        // Runs before the kit is built, so the store reports no purchase and restoring finds
        // nothing.
        BillingClient.setTestPurchase(null)
        kit = AccountKit()
        kit.signIn()
        viewModel = with(kit) {
            SettingsViewModel(
                context, userCache, BillingController(context), cleverTap,
                PurchasesRepository(SubscriptionApi(backend.client)), auth, storage, files, language, tokens,
            )
        }
    }

    @After
    fun tearDown() = kit.stop()

    @Test
    fun loggingOutClearsTheSessionAndReturnsToTheProfile() {
        // Recording starts before the launch so an event emitted at once is not missed.
        val events = kit.record(viewModel.events)
        viewModel.viewModelScope.launch { viewModel.logout() }
        kit.awaitUntil { events.isNotEmpty() }

        // After logout the stored session holds an empty token.
        assertEquals("", runBlocking { kit.backend.preferences.getSession().first() }.token)
        assertEquals("profile", (events.single() as Navigate).destination.routeName)
    }

    @Test
    fun withTheStoreUnpaidRestoringSaysThereIsNothingToRestore() {
        val events = kit.record(viewModel.events)
        viewModel.viewModelScope.launch { viewModel.restorePurchases() }
        kit.awaitUntil { events.isNotEmpty() }

        // With nothing bought, the screen state ends as tertiary and the error dialog carries
        // no_purchases_to_restore, and the server keeps no purchase for the user.
        assertEquals(ColorStateVariant.tertiary, viewModel.state.value.screenState)
        assertEquals(R.string.no_purchases_to_restore, (events.single() as ErrorDialog).exception.messageRes)
        assertTrue(kit.backend.server.purchasesOf(app.analytics.Backend.DEMO).isEmpty())
    }
}
