/*
 * The JSON strings are the lowercase @SerialName values; NONE has none, so it decodes only from
 * "NONE".
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A product's kind; Product's parcel reader falls back to NONE. */
@Serializable
enum class ProductType {
    @SerialName("regular") Regular,
    @SerialName("challenge") Challenge,
    @SerialName("exclusive") Exclusive,
    NONE,
}
