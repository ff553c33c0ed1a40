/*
 * Multi-device plans are entries of their own, MonthlyMulti and AnnualMulti, beside the
 * single-device ones; Unknown decodes only from its own name.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The plan of a subscription product. */
@Serializable
enum class ProductType2 {
    @SerialName("monthly") Monthly,
    @SerialName("annual") Annual,
    @SerialName("monthly_multi") MonthlyMulti,
    @SerialName("annual_multi") AnnualMulti,
    @SerialName("promo") Promo,
    @SerialName("exclusive") Exclusive,
    Unknown,
}
