package app.subscription

import app.analytics.AnalyticsTracker2
import app.analytics.PurchasesRepository
import app.data.User
import app.imagecache.FileRepository
import app.util.productId
import billing.BillingController
import com.android.billingclient.api.Purchase

/**
 * What the offer screens do with a bought purchase: tell the store it was granted, have the backend
 * verify it (android-purchases/create), then reload the user from the backend, which decides
 * whether they are paid now. Returns that user (null when the reload failed); a refused
 * verification throws.
 */
suspend fun completePurchase(
    purchase: Purchase,
    billingController: BillingController,
    purchasesRepository: PurchasesRepository,
    userCacheController: FileRepository,
    cleverTapController: AnalyticsTracker2,
): User? {
    billingController.acknowledgePurchase(purchase)
    purchasesRepository.verifyPurchase(purchase.productId(), purchase.purchaseToken, purchase.orderId ?: "", purchase.signature)
    val user = userCacheController.scheduleRefresh(true, 1000L)
    user?.run { cleverTapController.trackSubscriptionSuccess(subscription, subscriptionStartAt, subscriptionExpireAt) }
    return user
}
