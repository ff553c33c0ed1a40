/*
 * There is no fallback entry: a sign-in string other than these three fails decoding.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a profile signs in. */
@Serializable
enum class LoginType {
    @SerialName("email") Email,
    @SerialName("google") Google,
    @SerialName("facebook") Facebook,
}
