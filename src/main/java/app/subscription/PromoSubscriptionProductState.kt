/*
 * Display data for one promo subscription plan: names, promo and regular price, free days, click
 * callback.
 */
package app.subscription

import android.content.Context
import app.data.SubscriptionProduct

data class PromoSubscriptionProductState(
	val product: SubscriptionProduct,
	val productName: String,
	val productDescription: String,
	val promoPrice: String,
	val price: String,
	val daysForFree: Int,
	val onClick: (Context?) -> Unit = {},
)
