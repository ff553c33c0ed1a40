/*
 * Request body pairing the old and new password; either one falls back to an empty string when
 * missing during decoding.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestChangePassword constructor(
    @SerialName("old_password") val oldPassword: String = "",
    @SerialName("new_password") val newPassword: String = ""
) : PlatformId()
