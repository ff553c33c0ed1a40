package app.util

import com.android.billingclient.api.Purchase

/** The store product a purchase bought (a subscription purchase holds one). */
fun Purchase.productId(): String = products.first()
