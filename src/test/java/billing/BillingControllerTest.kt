/*
 * Tests BillingController together with PurchasesRepository and FileRepository against the
 * in-process Backend, with the demo user signed in for each test. BillingClient's test purchase is
 * a static setting, so it is cleared both before and after each test so one test's purchase cannot
 * reach another. The cases are nothing bought, a purchase acknowledged and verified with the
 * backend, and what a purchase flow hands on through initialPurchase.
 */
package billing

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.DataStorageRepo
import app.analytics.PurchasesRepository
import app.analytics.UserSessionHandler
import app.api.SubscriptionApi
import app.api.UserService
import app.imagecache.FileRepository
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import subscription.hasActiveSubscription

/** Restoring purchases as Settings and the start-up sync run it: query, acknowledge, verify, reload the user. */
@RunWith(RobolectricTestRunner::class)
class BillingControllerTest {
    private lateinit var backend: Backend
    private lateinit var billing: BillingController
    private lateinit var purchases: PurchasesRepository
    private lateinit var userCache: FileRepository

    @Before
    fun setUp() = runBlocking {
        // Cleared before anything else is built, so every test starts with nothing bought.
        BillingClient.setTestPurchase(null)
        backend = Backend()
        billing = BillingController(ApplicationProvider.getApplicationContext())
        purchases = PurchasesRepository(SubscriptionApi(backend.client))
        val session = backend.signIn()
        // The user cache works over the signed-in session, so refreshUser reloads the demo user.
        userCache = FileRepository(UserSessionHandler(UserService(backend.client)), DataStorageRepo(backend.preferences), session)
    }

    @After
    fun tearDown() {
        billing.release()
        BillingClient.setTestPurchase(null)
        backend.stop()
    }

    @Test
    fun withNothingBoughtNothingIsVerifiedAndTheUserStaysUnpaid() = runBlocking {
        assertTrue(billing.queryPurchases().isEmpty())

        // refreshUser(true) reloads the user from the server: no active subscription, the server
        // still says "inactive", and no purchase was recorded.
        assertFalse(hasActiveSubscription(userCache.refreshUser(true)!!))
        assertEquals("inactive", backend.server.userOf(Backend.DEMO)!!["subscriber"])
        assertTrue(backend.server.purchasesOf(Backend.DEMO).isEmpty())
    }

    @Test
    fun aBoughtSubscriptionAcknowledgedAndVerifiedMakesTheUserPaid() = runBlocking {
        // Marks "ds_m0030days" as bought; single() below expects exactly one purchase.
        BillingClient.setTestPurchase("ds_m0030days")
        val purchase = billing.queryPurchases().single()

        // The purchase is acknowledged with billing first, then verified with the backend using
        // product, token, order id ("" when null) and signature.
        billing.acknowledgePurchase(purchase)
        purchases.verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)

        assertTrue(billing.queryPurchases().single().isAcknowledged)
        // The backend recorded the same token under google_token, and a forced reload of the user
        // shows an active subscription.
        assertEquals(purchase.purchaseToken, backend.server.purchasesOf(Backend.DEMO).single()["google_token"])
        assertTrue(hasActiveSubscription(userCache.refreshUser(true)!!))
        assertEquals("active", backend.server.userOf(Backend.DEMO)!!["subscriber"])
    }

    @Test
    fun aBillingFlowHandsOnOnlyWhatWasBought() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The monthly product comes from the backend's list, and its details from billing; !!
        // fails if billing has none.
        val monthly = purchases.fetchPurchases().first { it.id == "ds_m0030days" }
        val details = billing.fetchProducts(monthly)!!

        // With nothing set as bought, the flow leaves initialPurchase null.
        billing.purchase(activity, details)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(billing.initialPurchase.value)

        // setTestPurchase returns the purchase it created, so its token can be compared with what
        // the second flow hands on.
        val bought = BillingClient.setTestPurchase("ds_m0030days")!!
        billing.purchase(activity, details)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(bought.purchaseToken, billing.initialPurchase.value!!.purchase.purchaseToken)
    }
}
