package S4

import com.android.billingclient.api.ProductDetails

// Invented names of the decompiled code for Play Billing's product details (the billing stand-in's),
// with their getters under their shrunk names; a file gets them with `import S4.*`.
typealias j_2 = ProductDetails

/** subscriptionOfferDetails */
val ProductDetails.j: List<ProductDetails.SubscriptionOfferDetails>? get() = subscriptionOfferDetails

/** pricingPhases */
val ProductDetails.SubscriptionOfferDetails.b: ProductDetails.PricingPhases get() = pricingPhases

/** pricingPhaseList */
val ProductDetails.PricingPhases.d: List<ProductDetails.PricingPhase> get() = pricingPhaseList

/** priceAmountMicros */
val ProductDetails.PricingPhase.a: Long get() = priceAmountMicros

/** priceCurrencyCode */
val ProductDetails.PricingPhase.b: String get() = priceCurrencyCode

/** billingPeriod */
val ProductDetails.PricingPhase.c: String get() = billingPeriod
