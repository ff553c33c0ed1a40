/*
 * Serializable request body holding one string id under a snake_case key.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestClevertapId constructor(@SerialName("clevertap_id") val id: String)
