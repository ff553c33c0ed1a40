/*
 * Wraps a Google Play BillingClient for subscriptions, turning its callback calls into suspend
 * functions through suspendCoroutine. Every call to the store first awaits connect, which starts a
 * connection only when the client is not ready. Billing flow outcomes arrive in
 * onPurchasesUpdated: every result goes to purchases, and the latest bought purchase goes to
 * initialPurchase until finishPending clears it and acknowledges it. A billing answer other than
 * OK is thrown from the suspended call as an IllegalStateException.
 */
package billing

import android.app.Activity
import android.content.Context
import app.billing.PurchaseUpdate
import app.data.SubscriptionProduct
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.suspendCoroutine

/**
 * The app's Play Billing client for subscriptions. It connects on first use; a call whose billing
 * answer is not OK throws IllegalStateException with the answer's message.
 */
class BillingController(context: Context) : PurchasesUpdatedListener {

    /**
     * The controller is its own purchase listener, so the outcome of launchBillingFlow comes back
     * through onPurchasesUpdated, not from the launch call. The builder requires
     * enablePendingPurchases before build.
     */
    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /**
     * With no replay, a result sent while nothing collects is lost. A slow collector has up to 8
     * results waiting in the buffer, and tryEmit drops any beyond that.
     */
    private val results = MutableSharedFlow<BillingResult>(extraBufferCapacity = 8)

    /** The answer each billing flow ended with (bought, cancelled, failed). */
    val purchases: SharedFlow<BillingResult> = results

    /**
     * Holds a single purchase: each newly bought one replaces the last, whether or not the last
     * was finished.
     */
    private val pending = MutableStateFlow<PurchaseUpdate?>(null)

    /** The last purchase a billing flow bought, to be verified; null until one is bought. */
    val initialPurchase: StateFlow<PurchaseUpdate?> = pending

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        results.tryEmit(billingResult)
        // A cancelled or failed flow still reaches purchases above, but it never changes the
        // pending purchase.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Purchases still in the pending state are skipped. If one result carries several bought
        // purchases, only the last stays, since each assignment overwrites the one before.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach {
            pending.value = PurchaseUpdate(it)
        }
    }

    /** The store's details of each product it knows, keyed by the backend's product. */
    suspend fun queryProducts(products: List<SubscriptionProduct>): Map<SubscriptionProduct, ProductDetails> {
        // An empty product list returns at once, without connecting to the store.
        if (products.isEmpty()) return emptyMap()
        connect()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        // The callback resumes with the checked answer mapped to the list, so a non-OK answer
        // throws here and an OK answer yields the details.
        val details = suspendCoroutine { continuation ->
            client.queryProductDetailsAsync(params) { result, list ->
                continuation.resumeWith(checked(result).map { list })
            }
        }
        // The map keeps the order of products and leaves out any product the store didn't return.
        // Asking for A and B when the store knows only B gives a map holding just B.
        val result = LinkedHashMap<SubscriptionProduct, ProductDetails>()
        products.forEach { product ->
            details.firstOrNull { it.productId == product.id }?.let { result[product] = it }
        }
        return result
    }

    /** The store's details of one product, or null when the store doesn't know it. */
    suspend fun fetchProducts(product: SubscriptionProduct): ProductDetails? = queryProducts(listOf(product))[product]

    /** The subscriptions the store says the user has bought. */
    suspend fun queryPurchases(): List<Purchase> {
        connect()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        val owned = suspendCoroutine { continuation ->
            client.queryPurchasesAsync(params) { result, list ->
                continuation.resumeWith(checked(result).map { list })
            }
        }
        // Only bought subscriptions are returned; pending ones the store also lists are dropped.
        return owned.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /**
     * Ends the pending purchase once the backend has verified it (or refused it): the store is
     * told it was granted and it is no longer pending.
     */
    suspend fun finishPending() {
        // With nothing pending this returns at once, so a second call does nothing.
        val update = pending.value ?: return
        // The pending value is cleared before the acknowledgement, so it stays cleared even if
        // that acknowledgement fails.
        pending.value = null
        // runCatching swallows a failed acknowledgement, connection failures included, so
        // finishPending does not throw for it.
        runCatching { acknowledgePurchase(update.purchase) }
    }

    /** Tells the store the purchase was granted; one already acknowledged is left as it is. */
    suspend fun acknowledgePurchase(purchase: Purchase) {
        // An acknowledged purchase returns before any connection is made.
        if (purchase.isAcknowledged) return
        connect()
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        suspendCoroutine { continuation ->
            client.acknowledgePurchase(params) { result ->
                continuation.resumeWith(checked(result))
            }
        }
    }

    /**
     * Opens the store's purchase screen for the product's first offer; how it ends arrives in
     * [purchases], and a bought subscription in [initialPurchase].
     */
    suspend fun purchase(activity: Activity, productDetails: ProductDetails) {
        connect()
        // Only the first offer is used, and a product without offers throws before the store
        // screen opens.
        val offer = productDetails.subscriptionOfferDetails?.firstOrNull()
            ?: throw IllegalStateException("No offer for ${productDetails.productId}")
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offer.offerToken)
                    .build()
            ))
            .build()
        // Only the answer to the launch is checked here; how the purchase ends arrives later in
        // onPurchasesUpdated.
        checked(client.launchBillingFlow(activity, params)).getOrThrow()
    }

    fun release() {
        client.endConnection()
    }

    private suspend fun connect() {
        // A ready client is reused. Otherwise a new connection starts, and this call waits for its
        // first setup answer.
        if (client.isReady) return
        suspendCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                // Resuming the same continuation twice throws IllegalStateException, so this flag
                // lets the continuation be resumed only once.
                private var answered = false

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // The client reports again after it reconnects; only the first answer is this call's.
                    if (answered) return
                    answered = true
                    continuation.resumeWith(checked(billingResult))
                }

                // A disconnect does nothing here; the next call finds isReady false and connects
                // again.
                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    /**
     * The debug message becomes the exception's message, and the response code itself is not kept.
     */
    private fun checked(result: BillingResult): Result<Unit> =
        if (result.responseCode == BillingClient.BillingResponseCode.OK) Result.success(Unit)
        else Result.failure(IllegalStateException(result.debugMessage))
}
