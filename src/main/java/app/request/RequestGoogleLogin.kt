/*
 * Serializable login payload with a Google account id, email and first and last names, extending
 * PlatformId.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestGoogleLogin")
data class RequestGoogleLogin(
    @SerialName("google_id") val googleId: String = "",
    @SerialName("email") val email: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = ""
) : PlatformId() {
    companion object
}
