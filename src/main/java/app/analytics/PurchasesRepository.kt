/*
 * Reads the subscription catalogue and submits store purchases through SubscriptionApi. Both calls
 * suspend and hand back only the response's data field, so callers never see the wrapper, and
 * whatever the API call throws passes straight out to the caller.
 */
package app.analytics

import app.api.SubscriptionApi
import app.data.SubmitPurchaseResult
import app.data.SubscriptionProduct
import app.request.RequestPurchase

/**
 * The subscription products the backend sells, and the backend's record of store purchases: a
 * purchase counts only once the backend has verified it.
 */
class PurchasesRepository(private val subscriptionApi: SubscriptionApi) {

    /**
     * This class keeps no copy of the list, so every call goes through subscriptionApi again.
     */
    suspend fun fetchPurchases(): List<SubscriptionProduct> = subscriptionApi.getSubscriptionProducts().data

    /** Sends a store purchase to the backend, which checks its signature and records it for the user. */
    suspend fun verifyPurchase(
        productId: String,
        purchaseToken: String,
        orderId: String,
        signature: String,
    ): SubmitPurchaseResult =
        subscriptionApi.createAndroidPurchase(RequestPurchase(productId, purchaseToken, orderId, signature)).data
}
