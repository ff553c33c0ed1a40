/*
 * Request body carrying one locale string, extending PlatformId for its other fields.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestChangeLocale constructor(@SerialName("locale") val locale: String) : PlatformId()
