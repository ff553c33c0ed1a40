/*
 * Block types map from their lowercase strings; Other has no @SerialName, so only the literal
 * "Other" decodes to it.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `type` of a home block. */
@Serializable
enum class PurchaseState {
    @SerialName("categories") Categories,
    @SerialName("daily") Daily,
    @SerialName("webinar") Webinar,
    @SerialName("story") Story,
    @SerialName("banner") Banner,
    Other,
}
