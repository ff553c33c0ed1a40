package app.bridge

import com.android.billingclient.api.BillingResult

/**
 * The collected result of a product details query.
 *
 * @property billingResult Outcome of the query.
 * @property productDetailsList Details of the products requested.
 */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: kotlin.collections.List<Any>?,
)
