/*
 * Drives the real notification stack over an in-memory Room database for a signed-in backend user:
 * setUp wires repository, resolver, scheduler and selector in that order, stored() seeds a record,
 * and next() asks which nag the selector picks. BillingClient keeps test purchases in a static
 * list, so setUp and tearDown both empty it, which keeps one test's subscription out of the next.
 */
package notification

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.Backend
import app.analytics.NotificationRepository
import app.analytics.UserSessionHandler
import app.api.SubscriptionApi
import app.api.UserService
import app.analytics.PurchasesRepository
import billing.BillingController
import com.android.billingclient.api.BillingClient
import com.torvitor.android.data.source.local.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which in-app nag comes next: NotificationShowResolver's rules through the selector, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class NotificationSelectorTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var backend: Backend
    private lateinit var database: AppDatabase
    private lateinit var repository: NotificationRepository
    private lateinit var scheduler: NotificationScheduler
    private lateinit var selector: NotificationSelector

    @Before
    fun setUp() = runBlocking {
        BillingClient.setTestPurchase(null)
        backend = Backend()
        backend.signIn()
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        repository = NotificationRepository(database.notificationDao())
        scheduler = NotificationScheduler(repository, NotificationShowResolver(repository, UserSessionHandler(UserService(backend.client))))
        selector = NotificationSelector(scheduler)
    }

    @After
    fun tearDown() {
        BillingClient.setTestPurchase(null)
        database.close()
        backend.stop()
    }

    private fun stored(type: NotificationType, showsCount: Int = 0, tracksStarted: Int = 0, daysAgo: Int = 0) = runBlocking {
        repository.insertNotification(
            Notification(type).copy(
                showsCount = showsCount,
                tracksStarted = tracksStarted,
                date = System.currentTimeMillis() - daysAgo * 86_400_000L - 60_000L,
            )
        )
    }

    /**
     * Runs one whole selection and keeps only its type; the selection can also write records, as
     * the first test shows.
     */
    private fun next() = runBlocking { selector.select().notificationType }

    @Test
    fun anUnpaidUserIsAskedToSubscribeAndTheRateWaitStartsAtTheFirstLook() {
        assertEquals(NotificationType.Subscribe, next())
        // The first look stored the rate record with its date, so rating waits three days from then.
        val rate = runBlocking { repository.getAllNotifications() }.single { it.notificationType == NotificationType.Rate.ordinal }
        assertEquals(0, rate.showsCount)

        // Four started tracks are not enough and five are, so the Subscribe threshold lies between
        // them.
        stored(NotificationType.Subscribe, tracksStarted = 4)
        assertEquals(NotificationType.None, next())
        stored(NotificationType.Subscribe, tracksStarted = 5)
        assertEquals(NotificationType.Subscribe, next())
    }

    @Test
    fun aSubscriberGetsNoSubscribeNag() = runBlocking {
        // Makes BillingClient own this product, then goes the app's way to the backend: query the
        // purchase, verify it, release the controller.
        BillingClient.setTestPurchase("ds_m0030days")
        val billing = BillingController(context)
        val purchase = billing.queryPurchases().single()
        PurchasesRepository(SubscriptionApi(backend.client))
            .verifyPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
        billing.release()
        // Ten tracks would pass the Subscribe threshold for an unpaid user, so only the verified
        // purchase keeps the nag away.
        stored(NotificationType.Subscribe, tracksStarted = 10)

        assertEquals(NotificationType.None, next())
    }

    @Test
    fun theRateNagWaitsThreeDaysThenAWeekThenTwoWeeksThenStops() {
        // Zero started tracks keeps Subscribe out of the way, so only the Rate rules decide.
        stored(NotificationType.Subscribe, tracksStarted = 0)
        // Each pair sits one day before and then at the wait for that show count: 2 and 3 days at
        // 0 shows, 6 and 7 at 1, 13 and 14 at 2.
        stored(NotificationType.Rate, showsCount = 0, daysAgo = 2)
        assertEquals(NotificationType.None, next())
        stored(NotificationType.Rate, showsCount = 0, daysAgo = 3)
        assertEquals(NotificationType.Rate, next())

        stored(NotificationType.Rate, showsCount = 1, daysAgo = 6)
        assertEquals(NotificationType.None, next())
        stored(NotificationType.Rate, showsCount = 1, daysAgo = 7)
        assertEquals(NotificationType.Rate, next())

        stored(NotificationType.Rate, showsCount = 2, daysAgo = 13)
        assertEquals(NotificationType.None, next())
        stored(NotificationType.Rate, showsCount = 2, daysAgo = 14)
        val shown = runBlocking { selector.select() }
        assertEquals(NotificationType.Rate, shown.notificationType)

        // Recording the show counts a third strike: it never comes again.
        runBlocking { scheduler.recordShown(shown) }
        stored(NotificationType.Rate, showsCount = 3, daysAgo = 365)
        assertEquals(NotificationType.None, next())
    }
}
