/*
 * The JSON names are the @SerialName strings; Unknown has none, so only "Unknown" itself decodes
 * to it.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who may open a category, product or file: everyone, or subscribers only. */
@Serializable
enum class AvailabilityType {
    @SerialName("free") Free,
    @SerialName("premium") Premium,
    Unknown,
}
