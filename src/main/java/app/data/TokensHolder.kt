/*
 * Serializable token pair whose refreshToken uses the refresh_token key; both default to empty
 * strings.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvitor.android.data.source.newtwork.response.TokensHolder")
data class TokensHolder(
    @JvmField var token: String = "",
    @SerialName("refresh_token")
    @JvmField var refreshToken: String = "",
) {
    companion object
}
