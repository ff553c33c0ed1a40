package app.bridge

import com.android.billingclient.api.BillingResult

/**
 * The collected result of a purchase history query.
 *
 * @property billingResult Outcome of the query.
 * @property purchaseHistoryRecordList Historical purchase records for the requested product type.
 */
data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: kotlin.collections.List<Any>?,
)
