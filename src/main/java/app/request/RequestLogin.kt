/*
 * Serializable email-and-password login payload extending PlatformId.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestLogin")
data class RequestLogin(
    @SerialName("email") val email: String = "",
    @SerialName("password") val password: String = ""
) : PlatformId() {
    /**
     * The empty companion lets extension functions be attached to RequestLogin itself.
     */
    companion object
}
