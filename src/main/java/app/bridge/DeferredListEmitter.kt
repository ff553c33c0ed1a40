/*
 * Wraps a billing callback's result and its optional list into one result object and completes the
 * shared deferred with it, so a waiting coroutine receives the outcome.
 */
package app.bridge

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

class DeferredListEmitter {
    /**
     * Must be assigned before either emit method runs; only the first completion of a deferred
     * takes effect.
     */
    lateinit var deferred: CompletableDeferred<Any?>

    fun emitProductDetails(
        billingResult: BillingResult,
        productDetailsList: ArrayList<Any>?,
    ) {
        deferred.complete(ProductDetailsResult(billingResult, productDetailsList))
    }

    fun emitPurchaseHistory(
        billingResult: BillingResult,
        purchaseHistoryRecordList: ArrayList<Any>?,
    ) {
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
}
