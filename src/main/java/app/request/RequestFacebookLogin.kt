/*
 * Serializable login request that carries a Facebook id, an email and a first and last name, sent
 * under snake_case keys where annotated, with every field defaulting to an empty string.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.request.RequestFacebookLogin")
data class RequestFacebookLogin(
    @SerialName("facebook_id") val facebookId: String="",
    val email: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String="",
):PlatformId()
