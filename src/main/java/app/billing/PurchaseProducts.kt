package app.billing

import com.android.billingclient.api.Purchase

/** The product a purchase was made for (a subscription purchase holds one). */
fun Purchase.primaryProductId(): String = products.first()
