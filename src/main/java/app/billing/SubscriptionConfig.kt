/*
 * All three values come from the pricing phases of a product's first subscription offer. A product
 * with no offer yields an empty phase list, so each method falls back to "" or 0 instead of
 * failing.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import java.text.NumberFormat
import java.time.Period
import java.util.Currency

/**
 * The prices a paywall shows for a store product, read from the pricing phases of its first
 * subscription offer: the price billed each period, that price per month, and the free trial.
 */
object SubscriptionConfig {
    /** The recurring (last) phase's formatted price, billed each period; "" when there is no offer. */
    fun calculateDiscountedPrice(details: ProductDetails): String = phases(details).lastOrNull()?.formattedPrice ?: ""

    /** The recurring price spread over the months of its period, in its currency; "" when there is no offer. */
    fun calculateOriginalPrice(details: ProductDetails): String {
        val phase = phases(details).lastOrNull() ?: return ""
        // Period.parse throws DateTimeParseException on a billing period it cannot read.
        val period = Period.parse(phase.billingPeriod)
        // P1Y gives 12 months, so 59_990_000 micros becomes 59.99 / 12 ≈ 5.00 a month. P1W gives 0
        // months plus 7 / 30, so a weekly price is divided by about 0.23.
        val months = period.toTotalMonths() + period.days / 30.0
        val format = NumberFormat.getCurrencyInstance()
        // Digits and grouping follow the default locale, while the currency symbol follows the
        // phase's own currency code.
        format.currency = Currency.getInstance(phase.priceCurrencyCode)
        // Micros are millionths of the currency unit, so dividing by 1_000_000 gives the price in
        // units before spreading it over the months.
        return format.format(phase.priceAmountMicros / 1_000_000.0 / months)
    }

    /** The days of the free trial (the first phase that costs nothing); 0 without one. */
    fun calculateSavings(details: ProductDetails): Int =
        when (phases(details).firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod) {
            "P1W" -> 7
            "P2W" -> 14
            "P1M", "P4W", "P30D", "P4W2D" -> 30
            "P1Y" -> 365
            else -> 0
        }

    /**
     * Only the first offer counts; any further offers of the product are ignored.
     */
    private fun phases(details: ProductDetails): List<ProductDetails.PricingPhase> =
        details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty()
}
