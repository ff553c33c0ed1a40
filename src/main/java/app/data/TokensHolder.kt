package app.data

/**
 * Both tokens default to empty, so decoding works when either key is absent.
 */
@kotlinx.serialization.Serializable
data class TokensHolder(
    var token: String = "",
    var refreshToken: String = ""
) {
    companion object
}
