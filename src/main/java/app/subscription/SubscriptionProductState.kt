/*
 * Display data for one subscription plan: names, annual and monthly prices, free days and a click
 * callback.
 */
package app.subscription

import android.content.Context
import app.data.SubscriptionProduct

data class SubscriptionProductState(
	val product: SubscriptionProduct,
	val productName: String,
	val productDescription: String,
	val annualPrice: String,
	val monthlyPrice: String,
	val daysForFree: Int,
	val onClick: (Context?) -> Unit = {},
)
