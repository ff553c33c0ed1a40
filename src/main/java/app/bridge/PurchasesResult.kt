package app.bridge

import com.android.billingclient.api.BillingResult

/**
 * The collected result of a purchases query.
 *
 * @property billingResult Outcome of the query.
 * @property purchasesList Purchases returned by the query.
 */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: kotlin.collections.List<Any>,
)
