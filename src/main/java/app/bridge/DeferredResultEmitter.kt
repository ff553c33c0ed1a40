/*
 * Completes the shared deferred with either the bare billing result or the result paired with its
 * purchases, handing the outcome to an awaiting coroutine.
 */
package app.bridge

import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CompletableDeferred

class DeferredResultEmitter {
    lateinit var deferred: CompletableDeferred<Any?>

    fun emitResult(billingResult: BillingResult) {
        deferred.complete(billingResult)
    }

    fun emitPurchases(billingResult: BillingResult, purchases: kotlin.collections.List<Any>) {
        deferred.complete(PurchasesResult(billingResult, purchases))
    }
}
