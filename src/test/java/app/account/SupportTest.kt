/*
 * Exercises the support form view model for a signed-in user, with free and subscribed accounts
 * and an empty message. form() builds the view model and waits until it has loaded the authorised
 * user. send() fills the email and message, sends, and returns the lifecycle events seen. The
 * tests then read what the stub server stored for the account: the subject picked by subscription,
 * and a body with device details appended.
 */
package app.account

import android.os.Build
import app.analytics.Backend
import app.analytics.PurchasesRepository
import app.api.SubscriptionApi
import app.compose.FieldState
import app.ui.color.DefaultColorState
import billing.BillingController
import com.android.billingclient.api.BillingClient
import com.torvitor.android.R
import com.torvitor.android.ui.screen.support.SupportViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import validation.ValidationError

/** The support form: built from the user and the subscription, sent with support/send. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private lateinit var kit: AccountKit

    @Before
    fun setUp() {
        // The test purchase is reset both here and in tearDown, because
        // aSubscribersMessageGetsThePaidSubject sets one.
        BillingClient.setTestPurchase(null)
        kit = AccountKit()
        kit.signIn()
    }

    @After
    fun tearDown() {
        BillingClient.setTestPurchase(null)
        kit.stop()
    }

    /**
     * Waiting for isAuthorised means the user has been loaded, so send() edits the loaded user
     * rather than an empty one.
     */
    private fun form(): SupportViewModel {
        val viewModel = SupportViewModel(kit.userCache, kit.supportRepository(), kit.context)
        kit.awaitUntil { viewModel.state.value.isAuthorised }
        return viewModel
    }

    /**
     * Waits for either an event or a validation error on the message, because a refused message
     * emits no event and the wait would otherwise never end. The email is set to the seeded
     * account so the server files the message under it.
     */
    private fun send(viewModel: SupportViewModel, message: String): List<Any> {
        val events = kit.record(viewModel.lifecycleFlow)
        viewModel.updateUser(viewModel.state.value.user.copy(email = FieldState(Backend.DEMO), message = FieldState(message)))
        viewModel.send()
        kit.awaitUntil { events.isNotEmpty() || viewModel.state.value.user.message.validation is ValidationError }
        return events
    }

    @Test
    fun aFreeUsersMessageIsStoredWithTheFreeSubject() {
        val viewModel = form()
        val name = viewModel.state.value.user.name.value
        // A single DefaultColorState event is what a successful send emits.
        assertEquals(listOf(DefaultColorState.INSTANCE), send(viewModel, "The player stops"))

        val stored = kit.backend.server.supportMessagesOf(Backend.DEMO).single()
        assertEquals(kit.context.getString(R.string.email_request_free, name), stored["subject"])
        // The body is the message, a blank line, then the brand with its first letter title-cased
        // and the model, the Android release and app version 7.3.3.
        assertEquals("The player stops\n\nModel: ${Build.BRAND.replaceFirstChar { it.titlecase() }} ${Build.MODEL}" +
            "\nAndroid: ${Build.VERSION.RELEASE}\nApp Version: 7.3.3", stored["body"])
    }

    @Test
    fun aSubscribersMessageGetsThePaidSubject() {
        // The purchase is verified with the server before form() is built, so the user the form
        // loads is already a subscriber.
        val purchase = BillingClient.setTestPurchase("ds_m0030days")!!
        runBlocking {
            PurchasesRepository(SubscriptionApi(kit.backend.client))
                .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId!!, purchase.signature)
        }
        val viewModel = form()
        assertTrue(viewModel.state.value.user.isSubscribed)
        send(viewModel, "Thanks")

        val name = viewModel.state.value.user.name.value
        assertEquals(kit.context.getString(R.string.email_request_paid, name), kit.backend.server.supportMessagesOf(Backend.DEMO).single()["subject"])
    }

    @Test
    fun anEmptyMessageIsRefusedAndNothingIsSent() {
        val viewModel = form()
        // An empty message yields no events at all.
        assertTrue(send(viewModel, "").isEmpty())

        assertTrue(viewModel.state.value.user.message.validation is ValidationError)
        assertTrue(kit.backend.server.supportMessagesOf(Backend.DEMO).isEmpty())
    }
}
