/*
 * Decodes "active" and "inactive"; Unknown carries no @SerialName, so only its own name maps to
 * it.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `subscriber` state the backend sends for a user. */
@Serializable
enum class ChallengeStatus {
    @SerialName("active") Active,
    @SerialName("inactive") Inactive,
    Unknown,
}
