/*
 * Request carrying a refresh_token on top of the inherited platform fields, with an empty token as
 * the default; RefreshTokenRequestSerializer builds it through the decoding constructor below.
 */
package app.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RefreshTokenRequestSerializer::class)
class RequestRefreshToken : PlatformId {
    @SerialName("refresh_token")
    val refreshToken: String

    constructor(refresh_token: String = "") : super() {
        refreshToken = refresh_token
    }

    // Decoding constructor: refresh_token falls back to "" when bit 2 of [seen] is not set.
    constructor(platformId: String?, seen: Int, appleId: String?, refreshToken: String?) : super(seen, platformId, appleId) {
        // Bit 4 is set only when refresh_token was decoded, so the non-null assertion runs only
        // then.
        this.refreshToken = if ((seen and 4) == 0) "" else refreshToken!!
    }

    override fun toString(): String = "RequestRefreshToken(refresh_token=$refreshToken)"

    /**
     * Equality and hash use refreshToken alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestRefreshToken &&
                refreshToken == other.refreshToken
    }

    override fun hashCode(): Int {
        return refreshToken.hashCode()
    }

    companion object
}
