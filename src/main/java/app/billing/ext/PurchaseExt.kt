package app.billing.ext

import app.util.productId
import com.android.billingclient.api.Purchase

/** The product a purchase is for: its first product id (the name the purchase collector calls [productId] by). */
fun Purchase.firstProductId(): String = productId()
