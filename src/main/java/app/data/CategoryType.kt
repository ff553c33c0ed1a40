/*
 * Ordinals count from Default at 0, so Sos is 1 and Relax is 2; reordering the entries changes
 * home routing. Unknown decodes only from "Unknown".
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A category's kind; the home screen routes a tap by its ordinal (1 SOS, 2 relax, 3 special offer). */
@Serializable
enum class CategoryType {
    @SerialName("default") Default,
    @SerialName("sos") Sos,
    @SerialName("relax") Relax,
    @SerialName("special_offer") SpecialOffer,
    @SerialName("masterclass") Masterclass,
    Unknown,
}
